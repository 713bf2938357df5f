package com.sg.velviRel.core.script;

/**
 * What a GScript's events and orders mean: the caller decides which events run and what each
 * order does. tag is the event's "tag" in the file (null when it has none).
 */
public abstract class GParser {
	protected abstract void parse(Object tag, GScript script, GEvent.SOrder order);

	protected abstract boolean checkIn(Object tag, GScript script, GEvent event);
}
