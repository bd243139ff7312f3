package com.SydaTor.ShazamEntertainment;

/**
 * What PageLifecycle adds to a page's content layout. NONE adds nothing.
 */
public enum ContentLayoutMode
{
	/**
	 * The only mode, so every page leaves its layout as it is.
	 */
	NONE
}
