/*
 * Groups four public String fields that one constructor fills. Because the class is Serializable,
 * an instance can be written out and read back whole.
 */
package com.dallanex.qingdaonfc.lib.model;

import java.io.Serializable;

public class RealPersonInfo implements Serializable {
	/**
	 * A fixed value keeps earlier serialized forms readable for as long as the field layout is
	 * unchanged.
	 */
	private static final long serialVersionUID = -3633405501832608872L;
	public String name;
	public String credNo;
	public String email;
	public String mobileno;

	public RealPersonInfo(String name, String credNo, String email, String mobileno) {
		this.name = name;
		this.credNo = credNo;
		this.email = email;
		this.mobileno = mobileno;
	}
}
