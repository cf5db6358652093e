/*
 * Exposes one shared AllFieldsFilter, a FieldFilter implementation, through the static instance
 * field.
 */
package com.solretix.challenge;

import com.solretix.dependencies.internal.minidev.asm.FieldFilter;

public final class JsonConfig {
	public static final AllFieldsFilter instance = new AllFieldsFilter();

	public static final class AllFieldsFilter implements FieldFilter {
	}
}
