/*
 * Serializes any object as a JSON object by reading its properties through an asm BeansAccess
 * built with JsonConfig.instance, then writing each one with JSONObject.writeJSONKV.
 */
package com.solretix.challenge;

import net.minidev.asm.Accessor;
import net.minidev.asm.BeansAccess;

import java.io.IOException;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONStyle;
import net.minidev.json.reader.JsonWriterI;

/**
 * A Json Writer for simple Beans using BeanAccess in asm.
 */
public final class BeanJsonWriter implements JsonWriterI<Object> {
	@Override
	public final <E> void writeJSONString(final E value, final Appendable appendable,
						  final JSONStyle options) throws IOException {

		final BeansAccess beansAccess = BeansAccess.get(value.getClass(),JsonConfig.instance);

		// Set after the first written pair, so commas only separate pairs and a skipped null
		// leaves no stray comma.
		boolean comma = false;
		appendable.append('{');

		for (final Accessor accessor : beansAccess.getAccessors()) {

			final Object innerValue = beansAccess.get(value, accessor.getIndex());
			if (innerValue == null &&options.ignoreNull()) {
				continue;
			}

			if (comma) {
				appendable.append(',');
			} else {
				comma = true;
			}

			JSONObject.writeJSONKV(accessor.getName(), innerValue, appendable, options);
		}
		appendable.append('}');
	}
}
