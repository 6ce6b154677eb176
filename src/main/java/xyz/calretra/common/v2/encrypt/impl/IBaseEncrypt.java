/*
 * One reversible byte stage; implementations return null on failure.
 */
package xyz.calretra.common.v2.encrypt.impl;

public interface IBaseEncrypt {
    byte[] encode(byte[] data);
    byte[] decode(byte[] data);
}
