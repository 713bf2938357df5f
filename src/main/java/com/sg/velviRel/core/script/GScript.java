package com.sg.velviRel.core.script;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * A script file under script/, run once as it is built (mode 1, the one mode used). The file is
 * a JSON array of events, each {"tag": "...", "trigger": {"rank": 3}, "orders": [["command", arg0,
 * arg1, ...], ...]}: the trigger names variables set through GEvent.setVar and the value each must
 * hold (no trigger: always). Every event that the parser's checkIn accepts has its orders passed
 * to the parser's parse in file order.
 */
public class GScript {

	public GScript(String file, int mode, GParser parser) {
		for (JsonValue e = new JsonReader().parse(Gdx.files.internal("script/" + file)).child; e != null; e = e.next) {
			String tag = e.getString("tag", null);
			if (parser.checkIn(tag, this, new GEvent(e))) {
				for (JsonValue order = e.getChild("orders"); order != null; order = order.next) {
					parser.parse(tag, this, new GEvent.SOrder(order));
				}
			}
		}
	}
}
