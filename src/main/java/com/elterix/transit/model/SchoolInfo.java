/*
 * Describes one school's campus card offer: its name, code, logo, description and FAQ link, the
 * card variants it issues, and the scenarios where they apply. expand starts false and is the only
 * field with a setter.
 */
package com.elterix.transit.model;

import java.util.List;

/**
 * 校园卡列表 数据
 */
public class SchoolInfo {
    private String desc;
    private List<SchoolCardList> schoolCardList;
    private List<ApplicableScenarios> applicableScenarios;
    private String faqUrl;
    /**
     * Kept as an int here, while SchoolCardList.schoolCode is a String, so matching a card to its
     * school needs a conversion.
     */
    private int schoolCode;
    private String schoolLogo;//学校logo
    private String schoolName;
    private boolean expand = false;


    public List<ApplicableScenarios> getApplicableScenarios() {
        return applicableScenarios;
    }

    public String getDesc() {
        return desc;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public List<SchoolCardList> getSchoolCardList() {
        return schoolCardList;
    }

    public int getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public String getSchoolName() {
        return schoolName;
    }


    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * A non-static inner class, so each instance is tied to a SchoolInfo and creating one in code
     * needs an enclosing object. It lists the card's app code, sub type and root sub type with
     * their names, plus a description and picture link.
     */
    public class SchoolCardList {
        private String appCode;
        private String appCodeName;
        private String cardSubType;
        private String desc;
        private String picUrl;
        private String rootCardSubType;
        private String rootCardSubTypeName;
        private String schoolCode;


        public String getAppCode() {
            return appCode;
        }

        public String getAppCodeName() {
            return appCodeName;
        }

        public String getCardSubType() {
            return cardSubType;
        }

        public String getDesc() {
            return desc;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getRootCardSubType() {
            return rootCardSubType;
        }

        public String getRootCardSubTypeName() {
            return rootCardSubTypeName;
        }

        public String getSchoolCode() {
            return schoolCode;
        }
    }

    /**
     * A labelled scenario tag with a color string and a checked flag; neither has a setter here.
     */
    public class ApplicableScenarios {
        private String color;
        private String label;
        private boolean checked;

        public String getColor() {
            return color;
        }

        public String getLabel() {
            return label;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
