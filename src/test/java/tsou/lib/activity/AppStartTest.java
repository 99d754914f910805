/*
 * Drives the app under Robolectric against a local Python server that the test starts. It covers
 * start-up, splash, guide, tabs, push, home, channel lists and search. launch waits out the
 * threads that AppStart starts, and opened reads which screen was started next. waitFor polls
 * while running the main looper, so callbacks posted from loader threads land. TsouConfig statics
 * outlive a single test, so APP_URL is set before each test and @After resets several fields.
 * silentServer points APP_URL at a port that never answers, which proves a screen returns without
 * waiting on the network.
 */
package tsou.lib.activity;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tsou.lib.config.TsouConfig.*;

import android.app.*;
import android.content.*;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import java.io.*;
import java.net.ServerSocket;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import tsou.lib.R;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.*;
import tsou.lib.config.*;
import tsou.notification.*;
import tsou.view.*;

/**
 * The app under Robolectric, against the server stand-in started once on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/**
	 * Static, so the server is started only once and later tests reuse its address.
	 */
	private static String url;
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void useStubServer() throws IOException {
		if (url == null) {
			// Port argument 0; the base URL is taken from the server's first output line, from
			// character 13 on. The shutdown hook stops the process when the JVM exits.
			Process server = new ProcessBuilder("python3", "stubs/server.py", "0").redirectError(ProcessBuilder.Redirect.DISCARD).start();
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
			url = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().substring(13);
		}
		// Set before every test because silentServer and some tests repoint APP_URL.
		APP_URL = url;
	}

	@After
	public void resetWhatAppConfigLeaves() {
		// Tests change these flags, the splash time and the user id, and as statics they would
		// otherwise carry into the next test.
		BOOT_HAS_MULTI_SPLASH = BOOT_NEED_GUIDE = GUID_OR_SKIP = HOME_HAS_BOTTOM_TAB = false;
		BOOT_SPLASH_TIME = 2000;
		AppShareData.userId = "";
	}

	private AppStart launch() throws InterruptedException {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(AppStart.class.getName(), launcher.getComponent().getClassName());
		// Threads alive before launch are recorded so that only those started during setup are
		// joined, at most 3 s each, before the test checks which services started.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		AppStart start = Robolectric.buildActivity(AppStart.class, launcher).setup().get();
		for (Thread asking : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(asking)) {
				asking.join(3000); // The push switch's request.
			}
		}
		return start;
	}

	/**
	 * Consumes the next started activity, so a second call checks the one after it.
	 */
	private static Intent opened(Activity from, Class<?> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 250 rounds of 20 ms, about 5 s. Each round runs what is queued on the main looper,
		// where runOnUiThread and View.post callbacks land.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Points the app at a server that answers nothing and, 15 s on, drops its callers. */
	private static ServerSocket silentServer() throws IOException {
		// Port 0 picks a free port, and accept is never called, so a request connects but reads no
		// reply until the close.
		ServerSocket silent = new ServerSocket(0);
		new Thread(() -> {
			try {
				Thread.sleep(15000);
				silent.close();
			} catch (Exception e) {
			}
		}).start();
		// The trailing slash is needed because Protocol appends the file name directly.
		APP_URL = "http://localhost:" + silent.getLocalPort() + "/";
		return silent;
	}

	private Intent startedService() {
		return shadowOf(app).getNextStartedService();
	}

	@Test
	public void startMeasuresTheScreenOpensHomeAndFinishesTwoSecondsLater() throws Exception {
		ServerSocket silent = silentServer();
		AppStart start = launch();
		assertFalse(silent.isClosed()); // The start didn't wait for the server.
		// 0.5 is 320 / 640, just as the height rate is sHeight over 960.
		assertEquals(320, StaticConstant.sWidth);
		assertEquals(0.5, AppStart.scaleRate_W, 0);
		assertEquals(StaticConstant.sHeight / 960.0, AppStart.scaleRate, 0);
		// Home is asked to open without a title bar, through the ExtraTitleBarAble extra that
		// MainHomeActivity reads.
		assertFalse(opened(start, MainHomeActivity.class).getBooleanExtra("ExtraTitleBarAble", true));
		// The finish comes exactly at 2000 ms: 1900 ms of main-looper time is not enough, 100 ms
		// more is.
		ShadowLooper.idleMainLooper(1900, MILLISECONDS);
		assertFalse(start.isFinishing());
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		assertTrue(start.isFinishing());
	}

	@Test
	public void splashFadesTheLogoInOrPlaysTheFramesThenOpensHome() throws Exception {
		BOOT_NEED_SPLASH = true;
		AppStart start = launch(); // Robolectric plays a view animation through in the first frame.
		assertEquals(View.GONE, start.findViewById(R.id.logo_bg).getVisibility());
		opened(start, MainHomeActivity.class);

		// This is the multi-image splash with a 100 ms time. After 500 ms its frame animation is
		// still running and home has not opened yet, and waitFor then allows about 5 s for home.
		BOOT_HAS_MULTI_SPLASH = GUID_OR_SKIP = true;
		BOOT_SPLASH_TIME = 100;
		AppStart multi = launch();
		ShadowLooper.idleMainLooper(500, MILLISECONDS);
		assertTrue(((AnimationDrawable) ((ImageView) multi.findViewById(R.id.logo_bg)).getDrawable()).isRunning());
		assertNull(shadowOf(multi).peekNextStartedActivity());
		waitFor(() -> shadowOf(multi).peekNextStartedActivity() != null);
		opened(multi, MainHomeActivity.class);
	}

	@Test
	public void guideFlingsToItsLastPageWhoseStartOpensHomeOnce() throws Exception {
		BOOT_NEED_GUIDE = true;
		// Two guide pages, so one left fling reaches the last page.
		TsouRescourse.drawable.GUARD_ARRAY = new int[] { R.drawable.loding_multi_1, R.drawable.loding_multi_2 };
		AppStart start = launch();
		View ivStart = start.findViewById(R.id.ivStart);
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		// Flings left to the last page, back right, and left again.
		for (float toX : new float[] { 100, 300, 100 }) {
			// ivStart shows only on the last page: it is hidden before each left fling and visible
			// before the right one.
			assertEquals(toX == 100 ? View.GONE : View.VISIBLE, ivStart.getVisibility());
			for (int i = 0; i < 3; i++) {
				// Each fling is DOWN, MOVE, UP, 10 ms apart at y 0. For toX 100 the finger goes
				// from x 300 to 100, a 200 px swipe left; for toX 300 it goes from 100 to 300.
				start.findViewById(R.id.logo).dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], i == 0 ? 400 - toX : toX, 0, 0));
			}
		}
		ivStart.performClick();
		opened(start, MainHomeActivity.class);
		// A second launch opens home directly, with no guide in between.
		opened(launch(), MainHomeActivity.class);
	}

	@Test
	public void bottomTabOpensTheTabHostWithATabPerScreenOnHome() throws Exception {
		HOME_HAS_BOTTOM_TAB = true;
		// With HOME_HAS_BOTTOM_TAB on, launch opens the tab host, which is then built from that
		// Intent.
		MainTabhostActivity tabs = Robolectric.buildActivity(MainTabhostActivity.class, opened(launch(), MainTabhostActivity.class)).setup().get();
		ShadowTabHost tabHost = shadowOf(tabs.getTabHost());
		assertNotNull(tabHost.getSpecByTag("SEARCH"));
		// PERSEONAL never gets a tab, because MainTabhostActivity maps only HOME and SEARCH to
		// screens.
		assertNull(tabHost.getSpecByTag("PERSEONAL"));
		assertEquals("HOME", tabHost.getCurrentTabSpec().getTag());
	}

	@Test
	public void openpushOneSavesNotifyDataAndStartsTheServiceAgainWhenTheNetworkReturns() throws Exception {
		launch();
		// The push service is started with AppStart's class name as the screen to open, and the
		// same name is saved in NotifyData.
		assertEquals(AppStart.class.getName(), startedService().getSerializableExtra(TsouNotificationService.EXTRA_DATA));
		try (ObjectInputStream in = new ObjectInputStream(app.openFileInput("NotifyData"))) {
			assertEquals(AppStart.class.getName(), in.readObject());
		}
		// Idling the looper delivers the broadcast; the service started again carries the name
		// read back from NotifyData.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
		assertEquals(AppStart.class.getName(), startedService().getSerializableExtra(TsouNotificationService.EXTRA_DATA));
	}

	@Test
	public void pushStaysOffForZeroAMissingKeyAServerErrorOrOffline() throws Exception {
		// For each cid the server's answer leaves push off, so no service starts; the cid is the
		// assertion message, which tells the cases apart.
		for (String cid : new String[] { "2026", "2027", "404" }) {
			APP_CID = cid;
			launch();
			assertNull(cid, startedService());
		}
		APP_CID = "2025";
		// With no active network, Utils.isConnect reports false and again no service starts.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		launch();
		assertNull(startedService());
	}

	@Test
	public void pushMessageIsNotifiedAndItsTapOpensThePushScreen() throws Exception {
		launch();
		// Runs the service with the Intent that launch started; waitFor then polls until the
		// notification is posted.
		Robolectric.buildIntentService(TsouNotificationService.class, startedService()).create().startCommand(0, 1);
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		waitFor(() -> notifications.size() == 1);
		// Id 1 is the fixed id the service notifies with.
		Notification notification = notifications.getNotification(1);
		assertEquals(tsou.notification.R.drawable.notification, notification.getSmallIcon().getResId());
		// The Intent saved in the content PendingIntent opens NotificationActivity with the
		// message and the screen name.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		Activity screen = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
		assertEquals("Mudanjiang", ((TextView) screen.findViewById(R.id.AppText)).getText().toString());
		assertEquals("The spring fair opens on Saturday", ((TextView) screen.findViewById(R.id.message)).getText().toString());
		// Enter opens the screen named in ExtraData, AppStart here, and finishes; Exit only
		// finishes.
		screen.findViewById(R.id.btnEnterApp).performClick();
		opened(screen, AppStart.class);
		assertTrue(screen.isFinishing());
		screen = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
		screen.findViewById(R.id.btnExit).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void homeStacksTitleAdsAndChannelsWhoseLogosLoadSizedBySlotAndOpenTheirLists() throws Exception {
		// A home built against the silent server must return while the socket is still open, which
		// shows the ad and channel loads run off the main thread.
		ServerSocket silent = silentServer();
		Robolectric.buildActivity(MainHomeActivity.class).setup();
		assertFalse(silent.isClosed()); // Home didn't wait for the server.
		APP_URL = url;
		// AD_SIZE goes into the Ad_Json request, so two ads come back and the flipper ends with
		// two slides.
		AD_SIZE = 2;
		MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class, opened(launch(), MainHomeActivity.class)).setup().get();
		assertTrue(home.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		View search = home.findViewById(R.id.home_search);
		// The search view sits two levels below the home's vertical stack, whose children are the
		// title view, the ad flipper and the channel view, in that order.
		ViewGroup parts = (ViewGroup) search.getParent().getParent();
		ViewFlipper ads = (ViewFlipper) parts.getChildAt(1);
		waitFor(() -> ads.getChildCount() == 2);
		assertTrue(ads.isFlipping());
		ViewGroup slots = (ViewGroup) parts.getChildAt(2);
		assertEquals(R.id.ximageview1, slots.getChildAt(0).getId());
		// Each slot's height scales a 640-wide design value by the screen width: at 320 px, 150
		// gives 75, 272 gives 136 and 136 gives 68.
		int[] heights = { 150, 150, 272, 136, 136, 150, 150 };
		for (int slot = 0; slot < 7; slot++) {
			ImageView image = (ImageView) slots.getChildAt(slot);
			waitFor(() -> image.getDrawable() != null);
			assertEquals(StaticConstant.sWidth * heights[slot] / 640, image.getLayoutParams().height);
		}
		// The third slot opens TsouListActivity for its channel, titled Food, whose list holds one
		// item.
		slots.getChildAt(2).performClick();
		ListActivity channel = Robolectric.buildActivity(TsouListActivity.class, opened(home, TsouListActivity.class)).setup().get();
		assertEquals("Food", channel.getTitle());
		waitFor(() -> channel.getListAdapter() != null);
		assertEquals(1, channel.getListAdapter().getCount());
		assertEquals("Fish dumplings", channel.getListAdapter().getItem(0));
		search.performClick();
		// The home's search button opens MainSearchActivity with a back button.
		assertTrue(opened(home, MainSearchActivity.class).getBooleanExtra("ExtraHasBack", false));
	}

	@Test
	public void fewerChannelsHideTheFirstSlotAndShiftTheRest() {
		OtherView other = new OtherView(app);
		// The Context overload of ChannelBean.load runs on this thread, and only the first two
		// channels are kept.
		other.attachData(new AsyncResult<ChannelBean>(ChannelBean.load(app, "Channel_Json?cid=2025").subList(0, 2)));
		View view = other.getView();
		// With two channels the first slot is hidden, the channels fill slots two and three, and
		// slot four is left without a tag.
		assertEquals(View.INVISIBLE, view.findViewById(R.id.ximageview1).getVisibility());
		assertEquals("News", ((ChannelBean) view.findViewById(R.id.ximageview2).getTag()).title);
		assertEquals("Travel", ((ChannelBean) view.findViewById(R.id.ximageview3).getTag()).title);
		assertNull(view.findViewById(R.id.ximageview4).getTag());
	}

	@Test
	public void searchListsTheTitlesHoldingTheWordAndBackClosesIt() throws Exception {
		Intent intent = new Intent(app, MainSearchActivity.class).putExtra("ExtraHasBack", true);
		MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class, intent).setup().get();
		// Headers appear in the order they were added: the back button at 0, then the search field
		// at 1.
		View back = search.getListView().getChildAt(0);
		EditText word = (EditText) search.getListView().getChildAt(1);
		word.setText("Park");
		// Sends the search action, so the listener requests Search_Json with the encoded word.
		word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The adapter is replaced once the results arrive; two titles match Park.
		waitFor(() -> search.getListAdapter().getCount() == 2);
		assertEquals("Park ranger wanted", search.getListAdapter().getItem(1));
		back.performClick();
		assertTrue(search.isFinishing());
	}

	@Test
	public void isLoggedInOnceAUserIdIsSet() {
		MainHomeTitleView title = new MainHomeTitleView(app);
		// The user id starts empty, since @After resets it.
		assertFalse(title.isLoggedIn());
		AppShareData.userId = "42";
		assertTrue(title.isLoggedIn());
	}
}
