/*
 * Holds one page of order query results together with the paging figures that describe it, as a
 * serializable bean. Every setter stores its argument unchanged and returns this, so a caller can
 * fill the object in one chained expression. No method derives one field from another, so whoever
 * builds it must keep total, pages, the page flags and the navigation numbers consistent with each
 * other. Until set, the int fields read 0, the boolean flags false and both lists null.
 */
package cn.synelix.entity;

import java.io.Serializable;
import java.util.List;

public class OrderPageInfo implements Serializable
{
    private int pageNum;                        //当前页
    private int pageSize;                       //每页的数量
    private int size;                           //当前页的数量

    /**
     * The class takes startRow and endRow as given and never checks them against size, pageNum or
     * pageSize.
     */
    private int startRow;                       //当前页在总数据中的开始位置
    private int endRow;                         //当前页在总数据中的结束位置

    private int total;                          //总记录数

    private int pages;                          //总页数

    /**
     * These int fields hold page numbers; the isFirstPage and isLastPage flags below are separate
     * fields, reached through same-named setter overloads.
     */
    private int firstPage;                      //首页
    private int prePage;                        //前一页
    private int nextPage;                       //后一页
    private int lastPage;                       //最后一页

    /**
     * The flags are stored, not computed from pageNum and pages, so a caller changing pageNum must
     * also reset them.
     */
    private boolean isFirstPage;                //是否是首页
    private boolean isLastPage;                 //是否是最后一页
    private boolean hasPreviousPage;            //是否有前一页
    private boolean hasNextPage;                //是否有后一页
    //导航页码数，就是显示多少个页，让用户看，从哪一页跳转的页面
    private int navigatePages;
    //导航页码编号
    private List<Integer> navigatepageNums;

    //数据源
    private List<OrderInfo> list;


    public int getPageNum()
    {
        return pageNum;
    }

    public OrderPageInfo setPageNum(int pageNum)
    {
        this.pageNum = pageNum;
        return this;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public OrderPageInfo setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
        return this;
    }

    public int getSize()
    {
        return size;
    }

    public OrderPageInfo setSize(int size)
    {
        this.size = size;
        return this;
    }

    public int getStartRow()
    {
        return startRow;
    }

    public OrderPageInfo setStartRow(int startRow)
    {
        this.startRow = startRow;
        return this;
    }

    public int getEndRow()
    {
        return endRow;
    }

    public OrderPageInfo setEndRow(int endRow)
    {
        this.endRow = endRow;
        return this;
    }

    public int getTotal()
    {
        return total;
    }

    public OrderPageInfo setTotal(int total)
    {
        this.total = total;
        return this;
    }

    public int getPages()
    {
        return pages;
    }

    public OrderPageInfo setPages(int pages)
    {
        this.pages = pages;
        return this;
    }

    public int getFirstPage()
    {
        return firstPage;
    }

    public OrderPageInfo setFirstPage(int firstPage)
    {
        this.firstPage = firstPage;
        return this;
    }

    public int getPrePage()
    {
        return prePage;
    }

    public OrderPageInfo setPrePage(int prePage)
    {
        this.prePage = prePage;
        return this;
    }

    public int getNextPage()
    {
        return nextPage;
    }

    public OrderPageInfo setNextPage(int nextPage)
    {
        this.nextPage = nextPage;
        return this;
    }

    public int getLastPage()
    {
        return lastPage;
    }

    public OrderPageInfo setLastPage(int lastPage)
    {
        this.lastPage = lastPage;
        return this;
    }

    public boolean isFirstPage()
    {
        return isFirstPage;
    }

    /**
     * Overload resolution picks the field: setFirstPage(true) writes the isFirstPage flag, while
     * setFirstPage(1) writes the firstPage number.
     */
    public OrderPageInfo setFirstPage(boolean firstPage)
    {
        isFirstPage = firstPage;
        return this;
    }

    public boolean isLastPage()
    {
        return isLastPage;
    }

    /**
     * As with setFirstPage, a boolean argument sets isLastPage and an int argument sets lastPage.
     */
    public OrderPageInfo setLastPage(boolean lastPage)
    {
        isLastPage = lastPage;
        return this;
    }

    public boolean isHasPreviousPage()
    {
        return hasPreviousPage;
    }

    public OrderPageInfo setHasPreviousPage(boolean hasPreviousPage)
    {
        this.hasPreviousPage = hasPreviousPage;
        return this;
    }

    public boolean isHasNextPage()
    {
        return hasNextPage;
    }

    public OrderPageInfo setHasNextPage(boolean hasNextPage)
    {
        this.hasNextPage = hasNextPage;
        return this;
    }

    public int getNavigatePages()
    {
        return navigatePages;
    }

    public OrderPageInfo setNavigatePages(int navigatePages)
    {
        this.navigatePages = navigatePages;
        return this;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object.
     */
    public List<Integer> getNavigatepageNums()
    {
        return navigatepageNums;
    }

    public OrderPageInfo setNavigatepageNums(List<Integer> navigatepageNums)
    {
        this.navigatepageNums = navigatepageNums;
        return this;
    }

    public List<OrderInfo> getList()
    {
        return list;
    }

    /**
     * Stores the reference as passed; size is not updated from the list, so setSize must be called
     * separately to match it.
     */
    public OrderPageInfo setList(List<OrderInfo> list)
    {
        this.list = list;
        return this;
    }
}
