package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import core.AppDriver;
import server.LotteryServer;

/**
 * The first run's "Có" opens the province list; the province chosen there is the app's region and
 * is still there after the app is started again on the same record stores.
 */
public class ProvinceChoiceTest {
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Test
	public void firstRunChoiceIsUsedAndKeptAfterARestart() throws Exception {
		System.setProperty("user.home", home.getRoot().getPath());
		AppDriver.server = LotteryServer.start(0);
		AppDriver.startAppKeepingStores(AppDriver.server.getUrl());
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return AppDriver.screen().popup instanceof MessageDialog;
			}
		});
		AppDriver.press(AppDriver.FIRE); // "Có"
		waitForProvinceList();
		AppDriver.pressBriefly(AppDriver.DOWN); // Miền Trung: Thừa Thiên Huế
		AppDriver.pressBriefly(AppDriver.DOWN); // Phú Yên
		AppDriver.press(AppDriver.FIRE);
		AppDriver.waitForScreen(MainMenuScreen.class);
		assertEquals("PY", AppState.currentRegion.getValue());

		// Started again in a new JVM on the same stores: its main menu, no first-run question.
		Process app = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Duser.home=" + home.getRoot().getPath(),
				"-Dfile.encoding=UTF-8", "-Dstdout.encoding=UTF-8",
				"-cp", System.getProperty("java.class.path"), getClass().getName(), AppDriver.server.getUrl()).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(app.getInputStream(), "UTF-8"));
		String line, seen = null;
		while ((line = out.readLine()) != null) {
			if (line.startsWith("RESTARTED ")) {
				seen = line;
			}
		}
		app.waitFor();
		assertTrue(seen, seen != null && seen.startsWith("RESTARTED question=false header=XS Phú Yên"));
	}

	static ListPanel waitForProvinceList() throws Exception {
		AppDriver.waitForScreen(ProvinceScreen.class);
		final ListPanel groups = (ListPanel) AppDriver.field(AppDriver.screen(), "regionList");
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				try {
					return ((java.util.Vector) AppDriver.field(groups, "items")).size() == 3;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		return groups;
	}

	/** The restarted app: prints whether the first-run question came and the main menu's header. */
	public static void main(String[] args) throws Exception {
		AppDriver.startAppKeepingStores(args[0]);
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return AppDriver.screen() instanceof MainMenuScreen || AppDriver.screen().popup instanceof MessageDialog;
			}
		});
		AppDriver.frames(2);
		boolean question = AppDriver.screen().popup instanceof MessageDialog;
		System.out.println("RESTARTED question=" + question + (question ? "" : " header=" + AppDriver.field(AppDriver.screen().header, "text")));
		System.exit(0);
	}
}
