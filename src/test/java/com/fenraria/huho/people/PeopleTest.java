/*
 * Drives the app's main screen, search, profile and picture screens under Robolectric against
 * accounts made with JobTestBase's signup, and checks list sizes, titles, texts and the intents
 * each tap starts. Each test builds an activity, then alternates JobTestBase's settle() with
 * idle(ms), which advances the main looper's clock, so that results and delayed UI work land
 * before the assertions run. Started screens are read back with next(), which skips intents that
 * have no component. Images are checked by bitmap width after pictures() lets them arrive.
 * upload() posts a generated 30x20 PNG straight to the server as a given account, so a width of 30
 * means that upload reached the view.
 */
package com.fenraria.huho.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.Huho.R;
import com.fenraria.huho.JobTestBase;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.chat.DetailActivity;
import com.fenraria.huho.presentation.view.activity.friends.FriendsActivity;
import com.fenraria.huho.presentation.view.activity.invites.InviteActivity;
import com.fenraria.huho.presentation.view.activity.invites.InvitesListActivity;
import com.fenraria.huho.presentation.view.activity.main.MainActivity;
import com.fenraria.huho.presentation.view.activity.profile.PostListActivity;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.activity.search.SearchActivity;
import com.fenraria.huho.presentation.view.activity.settings.SettingsMainActivity;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen's drawer, new people, online, search, profiles and the picture screen. */
public class PeopleTest extends JobTestBase {
    /**
     * Accounts are made fresh before each test and the app is logged in as me, so lists of other
     * people hold only alice and bob.
     */
    JSONObject me, alice, bob;

    @Before
    public void threeUsers() {
        // me and bob are signed up with 1 as the third argument and alice with 2; the menu_item2
        // filter later keeps only alice.
        me = signup("me", "Me Myself", 1);
        alice = signup("alice", "Alice A", 2);
        bob = signup("bob", "Bob B", 1);
        loginApp(me);
    }

    @Test
    public void drawerShowsTheAccountAndOpensEachSection() throws Exception {
        // Stores the upload reply's "o" value under "ov" in me and logs in again, so the drawer
        // header is built from an account that has a picture.
        me.put("ov", upload(me, "p", "oau").getString("o"));
        loginApp(me);
        // Intent code 6 opens the screen whose title is checked below as New people.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 6)).setup().get();
        settle();
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        View header = nav.getHeaderView(0);
        assertEquals("Me Myself\n@me", ((TextView) header.findViewById(R.id.account)).getText().toString());
        assertEquals(250, picture(header.findViewById(R.id.ivMenuUserProfilePhoto)));
        assertEquals("New people", main.getTitle());
        // Items and titles are matched by index. Each of these items switches the main screen in
        // place, so only its title changes.
        int[] items = {R.id.menu_chats, R.id.menu_places_nearby, R.id.menu_peoples_nearby, R.id.menu_shaker, R.id.menu_online, R.id.menu_new};
        String[] titles = {"Chats", "Places nearby", "People nearby", "Shaker", "Online", "New people"};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            idle(300);
            assertEquals(titles[i], main.getTitle());
        }
        // Drops the intents started so far, so next() below returns the ones started by these
        // three menu items.
        shadowOf(main).clearNextStartedActivities();
        items = new int[] {R.id.menu_invite, R.id.menu_friends, R.id.menu_settings};
        Class<?>[] screens = {InviteActivity.class, FriendsActivity.class, SettingsMainActivity.class};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            idle(300);
            // Unlike the items above, these start separate activities and leave the main screen's
            // title alone.
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
        header.findViewById(R.id.ibSearch).performClick();
        idle(200);
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
        // Tapping the header photo shows the own profile inside main, so the title changes to
        // Profile instead of an activity starting.
        header.findViewById(R.id.ivMenuUserProfilePhoto).performClick();
        idle(300);
        settle();
        assertEquals("Profile", main.getTitle());
        assertEquals("Me Myself", text(main, R.id.userName));
    }

    @Test
    public void newPeopleListsTheOthersAndFiltersWomen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 6)).setup().get();
        settle();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.rvFresh);
        // me is left out, so the grid holds alice and bob.
        assertEquals(2, grid.getAdapter().getItemCount());
        idle(400);
        // After 400 ms the progress bar has faded to alpha 0.
        assertEquals(0f, main.findViewById(R.id.pbar).getAlpha(), 0f);
        tap(main.findViewById(R.id.menu_item2));
        idle(500);
        settle();
        assertEquals(1, grid.getAdapter().getItemCount());
        // Only alice's tile is left, so the started intent's user_id extra equals her "oi" value.
        tap(tile(grid, 0));
        assertEquals(alice.optLong("oi"), next(main).getLongExtra("user_id", 0));
    }

    @Test
    public void newAndOnlineFilterWhileLoadingThenRotateThenLeave() {
        // Runs the same steps for codes 6 and 7, the two screens that share the rvFresh grid.
        for (int code : new int[] {6, 7}) {
            // The women filter is tapped while the first page is still on its way.
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), code)).create().start();
            tap(screen.get().findViewById(R.id.menu_item2));
            // The lifecycle is finished only after the tap, so the filter must apply to the page
            // that arrives later, leaving 1 tile.
            screen.postCreate(null).resume().visible();
            settle();
            idle(500);
            settle();
            assertEquals(1, ((RecyclerView) screen.get().findViewById(R.id.rvFresh)).getAdapter().getItemCount());
            // After recreate the grid shows 2 again, so the filter is not kept across recreation.
            screen.recreate();
            settle();
            assertEquals(2, ((RecyclerView) screen.get().findViewById(R.id.rvFresh)).getAdapter().getItemCount());
            // Leaving right after a filter tap: the delayed reload must not reach the gone screen.
            tap(screen.get().findViewById(R.id.menu_item3));
            screen.pause().stop().destroy();
            Throwable[] crash = {null};
            // Errors that are handed to the thread's uncaught-exception handler instead of being
            // thrown are caught in crash[0], so the assertion below sees them.
            Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
            idle(500);
            settle();
            // Set back to null so that later code gets the thread's default handling.
            Thread.currentThread().setUncaughtExceptionHandler(null);
            assertNull(crash[0]);
        }
    }

    @Test
    public void newAndOnlineRetryTheLaterPageThatFailed() throws Exception {
        // Twenty more users plus alice and bob make 22 others, more than the first page of 20.
        for (int i = 0; i < 20; i++) signup("user" + i, "User " + i, 2);
        ConnectivityManager network = context().getSystemService(ConnectivityManager.class);
        NetworkInfo connected = network.getActiveNetworkInfo();
        for (int code : new int[] {6, 7}) {
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), code)).create().start();
            // The first page has come; the next is asked for once the grid is laid out.
            for (Thread.sleep(300); useCaseThreads().getActiveCount() > 0; ) Thread.sleep(20);
            // The network is cut only after the first page has come, so its 20 rows show and the
            // request for the next page fails.
            shadowOf(network).setActiveNetworkInfo(null);
            MainActivity main = screen.postCreate(null).resume().visible().get();
            settle();
            RecyclerView grid = (RecyclerView) main.findViewById(R.id.rvFresh);
            assertEquals(20, grid.getAdapter().getItemCount());
            shadowOf(network).setActiveNetworkInfo(connected);
            // Reconnects, then taps the snackbar's action, which asks for the failed page again:
            // 20 + 2 = 22 tiles.
            tap(main.findViewById(android.support.design.R.id.snackbar_action));
            settle();
            assertEquals(22, grid.getAdapter().getItemCount());
        }
    }

    @Test
    public void onlineListsTheRecentOneFirstWithItsLastSeen() throws Exception {
        // Waits more than a second, so bob's upload comes later than every signup and bob is
        // listed first.
        Thread.sleep(1100);
        upload(bob, "p", "oau");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 7)).setup().get();
        settle();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.rvFresh);
        assertEquals(2, grid.getAdapter().getItemCount());
        View first = tile(grid, 0);
        // Waits for the images to load before reading the tile's last-seen text.
        pictures();
        assertEquals("online", ((TextView) first.findViewById(R.id.tv_lastSeen)).getText().toString());
        tap(first);
        assertEquals(bob.optLong("oi"), next(main).getLongExtra("user_id", 0));
    }

    @Test
    public void searchSendsNothingBelowThreeLettersThenFindsBob() {
        Intent intent = new Intent(context(), SearchActivity.class).putExtra("reveal_start_location", new int[] {10, 10});
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        EditText box = (EditText) search.findViewById(R.id.searchbox);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rv_list);
        // Two letters send no search, so after 1 s the list is still empty.
        box.setText("bo");
        idle(1000);
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        // Three letters are sent and match only bob.
        box.setText("bob");
        idle(1000);
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        View row = tile(list, 0);
        assertEquals("Bob B", ((TextView) row.findViewById(R.id.userName)).getText().toString());
        row.performClick();
        assertEquals(bob.optLong("oi"), next(search).getLongExtra("user_id", 0));
    }

    @Test
    public void ownProfileHidesTheButtonsAndOpensItsInvites() {
        // me follows bob with "pt" "F", so me's following counter reads 1.
        as(me, "p", "p", "si", bob.optString("oi"), "pt", "F");
        // Code 5 shows me's own profile inside the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 5)).setup().get();
        settle();
        idle(1000);
        assertEquals("Me Myself", text(main, R.id.userName));
        assertEquals("online", text(main, R.id.lvLastSeen));
        assertEquals("1", text(main, R.id.counter_following));
        // On the own profile the button row is GONE.
        assertEquals(View.GONE, main.findViewById(R.id.layoutButton).getVisibility());
        shadowOf(main).clearNextStartedActivities();
        tap(main.findViewById(R.id.invites));
        assertEquals(InvitesListActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void anotherUsersProfileFollowsUnfollowsAndOpensItsScreens() {
        // alice follows bob first, so bob starts with 1 follower and the app, logged in as me,
        // becomes the second.
        as(alice, "p", "p", "si", bob.optString("oi"), "pt", "F");
        ProfileActivity profile = openProfile(bob);
        assertEquals("Bob B", text(profile, R.id.userName));
        assertEquals("@bob", text(profile, R.id.text));
        TextSwitcher followers = (TextSwitcher) profile.findViewById(R.id.tsFollowersCounter);
        assertEquals("1", ((TextView) followers.getCurrentView()).getText().toString());
        TextView follow = (TextView) profile.findViewById(R.id.btnFollow);
        tap(follow);
        settle();
        // Following flips the label and moves the counter to 2, and the server's count agrees.
        assertEquals("Unfollow", follow.getText().toString());
        assertEquals("2", ((TextView) followers.getCurrentView()).getText().toString());
        assertEquals(2, followersOfBob());
        tap(follow);
        settle();
        assertEquals("Follow", follow.getText().toString());
        assertEquals(1, followersOfBob());
        tap(profile.findViewById(R.id.btnMessage));
        settle();
        assertEquals(ChatActivity.class.getName(), next(profile).getComponent().getClassName());
        tap(profile.findViewById(R.id.btnInvite));
        assertEquals(InviteActivity.class.getName(), next(profile).getComponent().getClassName());
        tap(profile.findViewById(R.id.following_layout));
        Intent list = next(profile);
        assertEquals(PostListActivity.class.getName(), list.getComponent().getClassName());
        // The following layout opens PostListActivity with type FI.
        assertEquals("FI", list.getStringExtra("type"));
    }

    @Test
    public void leavingAProfileJustAsItArrivesIsSafe() throws Exception {
        Intent intent = new Intent(context(), ProfileActivity.class).putExtra("user_id", bob.optLong("oi"));
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class, intent).create().start();
        ShadowLooper main = ShadowLooper.shadowMainLooper();
        // Runs the screen's work one step at a time until the profile is shown, then leaves.
        for (int i = 0; i < 500 && text(profile.get(), R.id.userName).isEmpty(); i++) {
            // A zero next-task time means nothing is queued, so the loop sleeps to let background
            // threads post their results.
            if (main.getNextScheduledTaskTime().isZero()) Thread.sleep(20); else main.runOneTask();
        }
        assertEquals("Bob B", text(profile.get(), R.id.userName));
        // Leaves right after the name shows. idle then runs whatever the screen still had queued,
        // and the test passes only if none of it throws.
        profile.stop().destroy();
        idle(1000);
    }

    @Test
    public void pictureScreenShowsTheAvatarAndAChatImage() throws Exception {
        // Gives bob a 30-wide avatar, so a detail image 30 wide shows that upload.
        upload(bob, "p", "oau");
        ProfileActivity profile = openProfile(bob);
        tap(profile.findViewById(R.id.ivUserProfilePhoto));
        assertEquals(30, picture(Robolectric.buildActivity(DetailActivity.class, next(profile)).setup().get()
                .findViewById(R.id.ivPhoto)));
        // Creates a chat between bob and me, then uploads an image into it with "phcu". The
        // reply's "cti" identifies the message.
        String chat = as(bob, "p", "mca", "cms", me.optString("oi")).getString("cid");
        String message = upload(bob, "p", "phcu", "cid", chat).getString("cti");
        DetailActivity.startDetail(profile, profile.findViewById(R.id.userName), Uri.parse("image://" + chat + "/" + message));
        assertEquals(30, picture(Robolectric.buildActivity(DetailActivity.class, next(profile)).setup().get()
                .findViewById(R.id.ivPhoto)));
    }

    @Test
    public void failedRequestShowsTheErrorText() {
        // With no active network, the main list shows the error in a snackbar and search shows it
        // as a toast.
        shadowOf((ConnectivityManager) context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        String noConnection = "No connection. Check your network and try again.";
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(context(), 6)).setup().get();
        settle();
        assertEquals(noConnection, text(main, android.support.design.R.id.snackbar_text));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(context(), SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.searchbox)).setText("bob");
        idle(1000);
        settle();
        assertEquals(noConnection, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the profile for the user's "oi" value and gives it 1 s of looper time to load.
     */
    ProfileActivity openProfile(JSONObject user) {
        Intent intent = new Intent(context(), ProfileActivity.class).putExtra("user_id", user.optLong("oi"));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        settle();
        idle(1000);
        return profile;
    }

    int followersOfBob() {
        // Reads bob's profile from the server as alice and returns its "ocfe" value, or 0 if that
        // key is missing.
        return as(alice, "p", "profile", "si", bob.optString("oi")).optInt("ocfe");
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due within that time.
     */
    static void idle(long ms) {
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(ms));
    }

    /** Clicks as a user would, then lets ButterKnife's click debouncing reset. */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    static Intent next(Activity activity) {
        // Skips started intents that have no component and returns the first one with a component,
        // or null when none is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View tile(RecyclerView list, int position) {
        // Lets the list lay out first. A position that is not laid out gives a null holder.
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets Picasso deliver: its results come in batches 200 ms apart. */
    static void pictures() {
        settle();
        idle(300);
        settle();
    }

    /** Width of the picture Picasso put into the view. */
    static int picture(View view) {
        pictures();
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getWidth();
    }

    /** Sends a multipart form with a 30x20 PNG as its "file" part, as the given user. */
    static JSONObject upload(JSONObject account, String... keyValues) throws Exception {
        // The PNG is encoded in memory from a blank 30x20 RGB image.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        MultipartBuilder form = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("oh", account.getString("oh")).addFormDataPart("oi", account.getString("oi"));
        for (int i = 0; i < keyValues.length; i += 2) {
            form.addFormDataPart(keyValues[i], keyValues[i + 1]);
        }
        form.addFormDataPart("file", "p.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()));
        Request request = new Request.Builder().url("https://api.service.example/").post(form.build()).build();
        // Blocks on the call and parses the whole reply body as one JSON object.
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }
}
