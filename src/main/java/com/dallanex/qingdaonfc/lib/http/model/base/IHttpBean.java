/*
 * Marker interface that adds no methods; implementors only become Serializable.
 */
package com.dallanex.qingdaonfc.lib.http.model.base;

import java.io.Serializable;

public interface IHttpBean extends Serializable {
}
