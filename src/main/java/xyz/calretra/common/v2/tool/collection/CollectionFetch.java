package xyz.calretra.common.v2.tool.collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *              集合检索
 * </pre>
 */
public final class CollectionFetch
{
    private CollectionFetch()
    {

    }

    /**
     * 是否存在匹配条件
     * @param items 匹配集合
     * @param which 匹配参数
     * @param iCollectionFetchCompare 匹配规则
     * @param <ITEM></>
     * @param <WHICH>
     * @return true/false
     */
    public static <ITEM, WHICH> boolean matchFromList(List<ITEM> items, WHICH which, ICollectionFetchCompare<ITEM, WHICH> iCollectionFetchCompare)
    {
       // False when no item matches. Null elements are skipped, so a list holding only nulls gives
       // false.
       return fetchFirstFromList(items, which, iCollectionFetchCompare) != null;
    }

    /**
     * 是否存在匹配条件
     * @param items 匹配集合
     * @param which 匹配参数
     * @param iCollectionFetchCompare 匹配规则
     * @param <ITEM></>
     * @param <WHICH>
     * @return true/false
     */
    public static <ITEM, WHICH> boolean matchFromArray(ITEM[] items, WHICH which, ICollectionFetchCompare<ITEM, WHICH> iCollectionFetchCompare)
    {
        return fetchFirstFromArray(items, which, iCollectionFetchCompare) != null;
    }

    /**
     * 检索list集合第一个匹配的Item
     * @param items 操作集合
     * @param which 匹配条件
     * @param matchInterface 匹配方式
     * @return 第一个匹配的Item
     * @param <ITEM>
     * @param <WHICH>
     */
    public static <ITEM, WHICH> ITEM fetchFirstFromList(List<ITEM> items,
                                                                 WHICH which,
                                                                 ICollectionFetchCompare<ITEM, WHICH> matchInterface)
    {
        // Null or empty input gives null without calling the comparator. matchInterface itself is
        // not checked and is first used on the first non-null item.
        if(items == null || items.isEmpty())
        {
            return null;
        }
        for (int index = 0; index < items.size(); index++)
        {
            ITEM item = items.get(index);
            // Null elements are never passed to the comparator.
            if(item == null)
            {
                continue;
            }
            if(matchInterface.fetch(item, which))
            {
                return item;
            }
        }
        return null;
    }

    /**
     * 检索数组第一个匹配的Item
     * @param items 操作集合
     * @param which 匹配条件
     * @param matchInterface 匹配方式
     * @return 第一个匹配的Item
     * @param <ITEM>
     * @param <WHICH>
     */
    public static <ITEM, WHICH> ITEM fetchFirstFromArray(ITEM[] items,
                                                                     WHICH which,
                                                                     ICollectionFetchCompare<ITEM, WHICH> matchInterface)
    {
        // An empty array is not special-cased, but the loop then finds nothing and also returns
        // null.
        if(items == null)
        {
            return null;
        }
        for (ITEM item : items)
        {
            if(item == null)
            {
                continue;
            }
            if(matchInterface.fetch(item, which))
            {
                return item;
            }
        }
        return null;
    }

    /**
     * 检索list集合所有匹配的Item
     * @param items 操作集合
     * @param which 匹配条件
     * @param matchInterface 匹配方式
     * @return 匹配的Item list
     * @param <ITEM>
     * @param <WHICH>
     */
    public static <ITEM, WHICH> List<ITEM> fetchAllFromList(List<ITEM> items,
                                                                     WHICH which,
                                                                     ICollectionFetchCompare<ITEM, WHICH> matchInterface)
    {
        // Null or empty input returns null, while non-empty input with no match returns an empty
        // list; callers must handle both.
        if(items == null || items.isEmpty())
        {
            return null;
        }
        List<ITEM> retList = new ArrayList<>();
        for (int index = 0; index < items.size(); index++)
        {
            ITEM item = items.get(index);
            if(item == null)
            {
                continue;
            }
            if(matchInterface.fetch(item, which))
            {
                retList.add(item);
            }
        }
        return retList;
    }

    /**
     * 检索数组所有匹配的Item
     * @param items 操作集合
     * @param which 匹配条件
     * @param matchInterface 匹配方式
     * @return 所有匹配的ItemAry
     * @param <ITEM>
     * @param <WHICH>
     */
    public static <ITEM, WHICH> ITEM[] fetchAllFromArray(ITEM[] items,
                                                                      WHICH which,
                                                                      ICollectionFetchCompare<ITEM, WHICH> matchInterface)
    {
        // Same contract as the list version: null for null or empty input, a zero-length array
        // when nothing matches.
        if(items == null || items.length <= 0)
        {
            return null;
        }
        // Matches keep their input order.
        List<ITEM> retList = new ArrayList<>();
        for (ITEM item : items)
        {
            if(item == null)
            {
                continue;
            }
            if(matchInterface.fetch(item, which))
            {
                retList.add(item);
            }
        }
        // 使用与入参相同的数组类型，避免调用方类型转换失败
        return retList.toArray(Arrays.copyOf(items, 0));
    }
}
