// The start (README): the phone stand-in runs the app for -Dseconds of game time, passing the player's input
// -Dinput, a list of "T:tap:X,Y" and "T:back" (T in seconds, X,Y in stage coordinates), e.g. "9:tap:60,310 11:back".
package phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		Phone.launch();
		for (String event : System.getProperty("input", "").trim().split("\\s+")) {
			if (event.isEmpty() || Phone.exited) {
				continue;
			}
			String[] part = event.split(":");
			Phone.frames(Float.parseFloat(part[0]) - Phone.time);
			if (part[1].equals("back")) {
				Phone.back();
			} else {
				String[] xy = part[2].split(",");
				Phone.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
		}
		Phone.frames(Float.parseFloat(System.getProperty("seconds", "12")) - Phone.time);
	}
}
