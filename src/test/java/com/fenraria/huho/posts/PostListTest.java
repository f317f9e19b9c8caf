/*
 * Checks a profile's post tabs and its follower lists under Robolectric, with data seeded through
 * as() and uploadPhoto() before the app logs in. profile() launches ProfileActivity and waits
 * until its pager exists. tab() then finds the PostListFragment whose "pt" argument matches, and
 * rows() scrolls through its list, joining each row's text with commas. onServer() counts the
 * server's "l" items for a type, so each change made in the UI is checked both on screen and on
 * the server.
 */
package com.fenraria.huho.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.Huho.R;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.JobTestBase;
import com.fenraria.huho.presentation.view.activity.chat.DetailActivity;
import com.fenraria.huho.presentation.view.activity.profile.PostListActivity;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.fragment.postlist.PostListFragment;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A profile's likes, comments and photos tabs and its followers / following lists. */
public class PostListTest extends JobTestBase {

    /**
     * Opens the profile for the user's "oi" value, passed as the user_id extra.
     */
    static ProfileActivity profile(JSONObject user) {
        return profile(new Intent(context(), ProfileActivity.class).putExtra("user_id", user.optLong("oi")));
    }

    /** Launches the profile and waits for its tab pager, which it builds after its reveal. */
    static ProfileActivity profile(Intent intent) {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        settle();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(2000));
        settle();
        return activity;
    }

    /** The tab of the profile's pager that lists the given type. */
    static PostListFragment tab(ProfileActivity activity, String type) {
        // The pager's tabs are child fragments of the fragment in R.id.content, not fragments of
        // the activity.
        Fragment profile = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        for (Fragment f : profile.getChildFragmentManager().getFragments())
            if (f instanceof PostListFragment && type.equals(f.getArguments().getString("pt"))) return (PostListFragment) f;
        // If no tab matches, the test fails instead of going on with null.
        throw new AssertionError("no tab " + type);
    }

    static RecyclerView list(PostListFragment f) {
        return (RecyclerView) f.getView().findViewById(R.id.rv_list);
    }

    /** The rows' texts of the given view, in list order, each scrolled to as a user would. */
    static String rows(RecyclerView rv, int textId) {
        // 1.5 s of looper time lets pending loads finish before the rows are counted.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1500));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // A row that still has no holder after scrolling is written as "?". Commas go only
            // between rows, giving for example "Carol,Alice".
            sb.append(h == null ? "?" : ((TextView) h.itemView.findViewById(textId)).getText()).append(i + 1 < rv.getAdapter().getItemCount() ? "," : "");
        }
        return sb.toString();
    }

    static void fab(PostListFragment f) {
        // Clicks the tab's floating button, then settles the request it makes.
        f.getView().findViewById(R.id.fb_action).performClick();
        settle();
    }

    static int onServer(JSONObject viewer, JSONObject owner, String type) throws Exception {
        // Every call here passes "te" "0", as for the first page, and returns the length of the
        // reply's "l" array.
        return as(viewer, "p", "pl", "si", owner.optString("oi"), "pt", type, "te", "0").getJSONArray("l").length();
    }

    static void uploadPhoto(JSONObject user) throws Exception {
        // Sends three bytes labelled image/jpeg as the file part.
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM).addFormDataPart("p", "oau")
                .addFormDataPart("oh", user.optString("oh")).addFormDataPart("oi", user.optString("oi"))
                .addFormDataPart("file", "jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
        // The reply body is closed unread, which releases the connection.
        new OkHttpClient().newCall(new Request.Builder().url("https://api.service.example/").post(body).build()).execute().body().close();
    }

    @Test
    public void tabsListLikesCommentsAndPhotosAndPageAsTheListScrolls() throws Exception {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1), carol = signup("carol", "Carol", 2);
        String b = bob.optString("oi");
        // alice likes bob first and carol second; the likes tab then lists Carol before Alice,
        // newest first.
        as(alice, "p", "p", "si", b, "pt", "L");
        as(carol, "p", "p", "si", b, "pt", "L");
        // 27 comments are more than the first page of 25.
        for (int i = 1; i <= 27; i++) as(alice, "p", "p", "si", b, "pt", "M", "te", "Comment " + i);
        uploadPhoto(bob);
        uploadPhoto(bob);
        loginApp(bob);
        ProfileActivity activity = profile(bob);

        assertEquals("Carol,Alice", rows(list(tab(activity, "L")), R.id.userName));
        RecyclerView comments = list(tab(activity, "M"));
        assertEquals(25, comments.getAdapter().getItemCount());
        // Scrolling to the 25th row loads the remaining 2, giving 27.
        comments.scrollToPosition(24);
        settle();
        assertEquals(27, comments.getAdapter().getItemCount());
        comments.scrollToPosition(0);
        // Newest first, so Comment 27 heads the list and Comment 26 follows it.
        assertTrue(rows(comments, R.id.text).startsWith("Comment 27,Comment 26,"));
        RecyclerView photos = list(tab(activity, "O"));
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    @Test
    public void likesFabLikesTheProfileAndPressedAgainRemovesTheLike() throws Exception {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1), carol = signup("carol", "Carol", 2);
        as(carol, "p", "p", "si", bob.optString("oi"), "pt", "L");
        loginApp(alice);
        PostListFragment likes = tab(profile(bob), "L");
        assertEquals("Carol", rows(list(likes), R.id.userName));

        // As alice, the button puts her like on top of the list. Pressing it again removes the
        // like, both on screen and on the server.
        fab(likes);
        assertEquals("Alice,Carol", rows(list(likes), R.id.userName));
        assertEquals(2, onServer(alice, bob, "L"));
        fab(likes);
        assertEquals("Carol", rows(list(likes), R.id.userName));
        assertEquals(1, onServer(alice, bob, "L"));
    }

    @Test
    public void commentsFabSendsTheCommentAndPressedAgainRemovesIt() throws Exception {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        loginApp(alice);
        PostListFragment comments = tab(profile(bob), "M");
        assertEquals(comments.getString(R.string.no_comments), ((TextView) comments.getView().findViewById(R.id.emptyView)).getText().toString());

        fab(comments);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText field = (EditText) dialog.getCustomView().findViewById(R.id.et_content);
        // Only the class bits of the input type are compared, so any flags on the field are
        // ignored.
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType() & InputType.TYPE_MASK_CLASS);
        field.setText("Nice profile");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        assertEquals("Nice profile", rows(list(comments), R.id.text));
        assertEquals("Alice", rows(list(comments), R.id.userName));
        // The server's first "M" item for bob holds the sent text under "oo".
        assertEquals("Nice profile", as(bob, "p", "pl", "si", bob.optString("oi"), "pt", "M", "te", "0").getJSONArray("l").getJSONObject(0).getString("oo"));

        // A second press removes alice's comment, which empties both the list and the server.
        fab(comments);
        assertEquals(0, list(comments).getAdapter().getItemCount());
        assertEquals(0, onServer(alice, bob, "M"));
    }

    @Test
    public void ownerLongPressesAPhotoToDeleteItAndATapOpensIt() throws Exception {
        JSONObject bob = signup("bob", "Bob", 1);
        uploadPhoto(bob);
        uploadPhoto(bob);
        loginApp(bob);
        ProfileActivity activity = profile(bob);
        RecyclerView photos = list(tab(activity, "O"));
        // The first photo's "oo" value on the server is what the detail screen's uri is built
        // from.
        String first = as(bob, "p", "pl", "si", bob.optString("oi"), "pt", "O", "te", "0").getJSONArray("l").getJSONObject(0).getString("oo");

        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The uri extra is that "oo" value with a .jpg suffix under the app's image host.
        assertEquals("http://api.app.example/o/" + first + ".jpg", detail.getStringExtra("uri"));

        // A long press by the owner opens a dialog whose positive button deletes the photo,
        // leaving 1 of 2.
        photos.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        assertEquals(1, photos.getAdapter().getItemCount());
        assertEquals(1, onServer(bob, bob, "O"));
    }

    @Test
    public void longPressOnAnothersProfileDoesNothing() throws Exception {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        uploadPhoto(bob);
        loginApp(alice);
        RecyclerView photos = list(tab(profile(bob), "O"));
        // Counts the dialogs before the long press. The count must be the same afterwards, since
        // the app is logged in as alice and the photos are bob's.
        int dialogs = ShadowDialog.getShownDialogs().size();

        photos.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        settle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(1, photos.getAdapter().getItemCount());
        assertEquals(1, onServer(alice, bob, "O"));
    }

    @Test
    public void followersAndFollowingListTheOtherAndARowOpensThatProfile() throws Exception {
        JSONObject alice = signup("alice", "Alice", 2), bob = signup("bob", "Bob", 1);
        // alice follows bob, so bob's followers list and alice's following list each hold the
        // other.
        as(alice, "p", "p", "si", bob.optString("oi"), "pt", "F");
        loginApp(bob);
        ProfileActivity bobs = profile(bob);
        bobs.findViewById(R.id.followers_layout).performClick();
        // The started intent is launched by hand, because Robolectric only records it.
        Activity followers = Robolectric.buildActivity(PostListActivity.class, shadowOf(bobs).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(followers.getString(R.string.followers), followers.getTitle().toString());
        RecyclerView rv = (RecyclerView) followers.findViewById(R.id.rv_list);
        assertEquals("Alice", rows(rv, R.id.userName));
        // The row's text view shows "alice", the name passed first to signup.
        assertEquals("alice", rows(rv, R.id.text));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(followers).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(alice.optLong("oi"), next.getLongExtra("user_id", -1));

        // The row's intent carries alice's "oi" as user_id, so it is launched as her profile.
        ProfileActivity alices = profile(next);
        alices.findViewById(R.id.following_layout).performClick();
        Activity following = Robolectric.buildActivity(PostListActivity.class, shadowOf(alices).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(following.getString(R.string.following), following.getTitle().toString());
        assertEquals("Bob", rows((RecyclerView) following.findViewById(R.id.rv_list), R.id.userName));
    }
}
