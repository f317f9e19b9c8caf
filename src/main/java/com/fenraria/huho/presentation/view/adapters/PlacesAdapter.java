/*
 * Lists venues in a RecyclerView, each row with a numbered name, a rating, the distance from a
 * caller-set location and a photo loaded by Picasso. setVenues appends to the held list and turns
 * on the entrance animation; clear empties the list, and both refresh every row. The adapter is
 * the click listener for three views in each row and finds the row through the holder stored as a
 * view tag. A click on the photo opens the venue with a transition.
 */
package com.fenraria.huho.presentation.view.adapters;

import android.app.Activity;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.view.activity.place.PlaceActivity;
import com.fenraria.huho.presentation.view.fragment.places.foursquare.Groups;
import com.fenraria.huho.presentation.view.fragment.places.foursquare.PhotoItem;
import com.fenraria.huho.presentation.view.fragment.places.foursquare.Venue;
import com.squareup.picasso.Picasso;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class PlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private final Activity activity;
    private final ArrayList<Venue> venues;
    /**
     * This is the reference point for distances; while it is null, no distance text is set.
     */
    public Location location;
    /**
     * Only position 0 can pass the check in onBindViewHolder. Starting from -1, at most one row
     * animates for the adapter's lifetime, since clear does not reset this value.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Stays false until the first setVenues call.
     */
    private boolean animateItems = false;

    public PlacesAdapter(Activity act) {
        super();
        venues = new ArrayList<>();
        activity = act;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row is the same kind, and onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three clickable views share this adapter as their listener, and onClick tells them
        // apart by id.
        RecyclerView.ViewHolder holder = new VenueViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_place, parent, false));
        ((VenueViewHolder) holder).ivPlaceCenter.setOnClickListener(this);
        ((VenueViewHolder) holder).btnAccept.setOnClickListener(this);
        ((VenueViewHolder) holder).ivPlaceName.setOnClickListener(this);
        return holder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        View itemView = holder.itemView;
        // Slides the first row up from a full screen height below over 700 ms. Because
        // lastAnimatedPosition becomes 0, later rebinds of row 0 do not repeat it.
        if (animateItems && position <= 0 && position > lastAnimatedPosition) {
                lastAnimatedPosition = position;
                itemView.setTranslationY(Utils.getScreenHeight(activity));
                itemView.animate()
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator(3.f))
                        .setDuration(700)
                        .start();
        }

        ((VenueViewHolder) holder).ivPlaceName.setText(position + 1 + ". " + venues.get(position).getName());
        if (location != null && venues.get(position).getLocation() != null) {
            // distanceBetween writes the distance in metres to results[0].
            float[] results = new float[3];
            // With three slots, distanceBetween also writes the initial and final bearings into
            // results[1] and results[2].
            Location.distanceBetween(venues.get(position).getLocation().getLat(),
                    venues.get(position).getLocation().getLng(), this.location.getLatitude(),
                    this.location.getLongitude(), results);
            // Metres are truncated to an int, so 734.9 shows 734.
            if (results[0] < 1000) {
                ((VenueViewHolder) holder).distance.setText(activity.getString(R.string.metres, (int) results[0]));
            } else {
                // CEILING rounds up to one decimal place: 1234 m becomes 1.234 and shows "1.3",
                // while 2000 m shows "2".
                final DecimalFormat decimalFormat = new DecimalFormat("#.#");
                decimalFormat.setRoundingMode(RoundingMode.CEILING);
                ((VenueViewHolder) holder).distance.setText(activity.getString(R.string.kilometres, decimalFormat.format(results[0] / 1000)));

            }
        }

        // A recycled row may still show, or be loading, the previous venue's photo.
        Picasso.with(activity).cancelRequest(((VenueViewHolder) holder).ivPlaceCenter);
        ((VenueViewHolder) holder).ivPlaceCenter.setImageDrawable(null);
        try {
            // Takes the first photo of the first group. If any level is missing, the exception is
            // caught and the row shows no photo.
            final PhotoItem item = (PhotoItem) ((Groups) venues.get(position).getPhotos().getGroups().get(0)).getItems().get(0);
            if (item != null) {
                // The fixed 1000x1000 segment between the prefix and suffix sets the requested
                // image size.
                Picasso
                        .with(activity)
                        .load(item.getPrefix() + "1000x1000" + item.getSuffix())
                        .into(((VenueViewHolder) holder).ivPlaceCenter, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((VenueViewHolder) holder).rating.setText(String.valueOf(venues.get(position).getRating()));
        ((VenueViewHolder) holder).ivPlaceCenter.setTag(holder);
        ((VenueViewHolder) holder).btnAccept.setTag(holder);

    }

    @Override
    public final int getItemCount() {
        return venues.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the holder set during binding, and getAdapterPosition gives its current index
        // in venues. Clicks on btnAccept and ivPlaceName also reach this method but do nothing.
        if (v.getId() == R.id.ivPlaceCenter) {
            PlaceActivity.launchWithTransition(activity, v, venues
                    .get(((VenueViewHolder) v.getTag()).getAdapterPosition()));
        }
    }
    public final void setVenues(ArrayList<Venue> newVenues) {
        // Appends rather than replaces, so repeated calls grow the list; call clear to start over.
        venues.addAll(newVenues);
        animateItems = true;
        notifyDataSetChanged();
    }

    public final void clear() {
        venues.clear();
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills these fields by id in the constructor.
     */
    class VenueViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPlaceCenter)
        ImageView ivPlaceCenter;
        @Bind(R.id.btnAccept)
        ImageButton btnAccept;
        @Bind(R.id.ivPlaceName)
        TextView ivPlaceName;
        @Bind(R.id.dist)
        TextView distance;
        @Bind(R.id.rating)
        TextView rating;

        public VenueViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
