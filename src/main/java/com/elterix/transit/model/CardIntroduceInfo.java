/*
 * Card introduction content: one basic text plus two lists of title and content entries. The list
 * getters never return null.
 */
package com.elterix.transit.model;

import java.util.ArrayList;
import java.util.List;

public class CardIntroduceInfo {

    /**
     * basicContent : 基本介绍
     * introduceList : [{"content":"详细说明","title":"标题"}]
     * issueCardTipsList : [{"content":"详细说明","title":"标题"}]
     */

    private String basicContent;
    private List<IntroduceInfoList> introduceList;
    private List<IntroduceInfoList> issueCardTipsList;

    public String getBasicContent() {
        return basicContent;
    }

    public List<IntroduceInfoList> getIntroduceList() {
        // A missing list gives a fresh empty list that is not stored, so additions to it are
        // discarded.
        return introduceList == null ? new ArrayList<>() : introduceList;
    }

    public List<IntroduceInfoList> getIssueCardTipsList() {
        return issueCardTipsList == null ? new ArrayList<>() : issueCardTipsList;
    }

    /**
     * Not static, so creating one directly with new needs an enclosing CardIntroduceInfo instance.
     */
    public class IntroduceInfoList {

        /**
         * content : 详细说明
         * title : 标题
         */

        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
