/*
 * Stand-in for the Samsung S Pen SDK's SObjectText, which no registry serves: only the member
 * this library calls. It is compiled for the build and the tests and left out of the jar.
 */
package com.samsung.samm.common;

/**
 * Records the given font name in a private field and nothing more.
 */
public class SObjectText {
	private String fontName;

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}
}
