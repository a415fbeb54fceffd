/*
 * Mutable holder for a single string value, which is null until set.
 */
package com.fenlario.dataObjects;

public class RequestHeader {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
