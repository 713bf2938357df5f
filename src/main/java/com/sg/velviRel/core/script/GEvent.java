package com.sg.velviRel.core.script;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectIntMap;

/**
 * One event of a GScript: its trigger and its orders.
 */
public class GEvent {
	private static final ObjectIntMap<String> vars = new ObjectIntMap<String>();
	private final JsonValue json;

	GEvent(JsonValue json) {
		this.json = json;
	}

	/** Sets a variable that triggers may read (see CustomVar). */
	public static void setVar(String name, int value) {
		vars.put(name, value);
	}

	/** True when every variable in the trigger holds the value given there; an unset one fails. */
	public boolean isTrigger() {
		for (JsonValue v = json.getChild("trigger"); v != null; v = v.next) {
			if (!vars.containsKey(v.name) || vars.get(v.name, 0) != v.asInt()) {
				return false;
			}
		}
		return true;
	}

	/** One order: a command and its arguments, counted from 0 after the command. */
	public static class SOrder {
		private final JsonValue json;

		SOrder(JsonValue json) {
			this.json = json;
		}

		public String getCommand() {
			return json.getString(0);
		}

		public String getString(int i) {
			return json.getString(i + 1);
		}

		public int getInt(int i) {
			return json.getInt(i + 1);
		}

		public float getFloat(int i) {
			return json.getFloat(i + 1);
		}
	}
}
