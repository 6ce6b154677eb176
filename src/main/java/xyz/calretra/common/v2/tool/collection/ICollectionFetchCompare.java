package xyz.calretra.common.v2.tool.collection;

/**
 * 集合检索比较器
 * @param <ITEM> 检索Item类型
 * @param <COMPARE> 比较另一集合类型
 */
public interface ICollectionFetchCompare<ITEM, COMPARE>
{
    /**
     * Returns true when item matches compare. CollectionFetch never passes a null item.
     */
    boolean fetch(ITEM item, COMPARE compare);
}
