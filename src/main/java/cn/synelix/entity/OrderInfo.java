package cn.synelix.entity;

import java.io.Serializable;

/**
 * One order in an OrderPageInfo page. No caller reads its fields yet, so it holds none.
 */
public class OrderInfo implements Serializable
{
}
