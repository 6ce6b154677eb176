/*
 * Pairs two values of any type in one serializable object, set either through the constructor or
 * through setters that return this for chaining.
 */
package cn.synelix.entity;

import java.io.Serializable;

/**
 * @Description 封装的实体对象
 */
public class PairEvent implements Serializable
{
    private Object key1;
    private Object key2;

    public PairEvent(Object key1, Object key2)
    {
        this.key1 = key1;
        this.key2 = key2;
    }
    /**
     * Leaves both keys null until setKey1 or setKey2 is called.
     */
    public PairEvent()
    {}

    public Object getKey1()
    {
        return key1;
    }

    public PairEvent setKey1(Object key1)
    {
        this.key1 = key1;
        return this;
    }

    public Object getKey2()
    {
        return key2;
    }

    public PairEvent setKey2(Object key2)
    {
        this.key2 = key2;
        return this;
    }
}
