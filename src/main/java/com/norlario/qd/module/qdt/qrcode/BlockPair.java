/*
 * Pairs one block's data bytes with its error-correction bytes. The arrays are stored and returned
 * without copying, so changes to them are shared.
 */
package com.norlario.qd.module.qdt.qrcode;

final class BlockPair {

  private final byte[] dataBytes;
  private final byte[] errorCorrectionBytes;

  BlockPair(byte[] data, byte[] errorCorrection) {
    dataBytes = data;
    errorCorrectionBytes = errorCorrection;
  }

  public byte[] getDataBytes() {
    return dataBytes;
  }

  public byte[] getErrorCorrectionBytes() {
    return errorCorrectionBytes;
  }
  
}
