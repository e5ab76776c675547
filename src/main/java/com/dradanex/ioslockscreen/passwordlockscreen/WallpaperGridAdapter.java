/*
 * Feeds a grid of wallpapers given as drawable resource ids and saves the tapped wallpaper's
 * position as the chosen one. getView reuses or inflates wallpaper_item and pads its image by one
 * thirty-sixth of ScreenDimens.width. It then builds an android.resource URI from the id's
 * package, type and entry names and passes that URI and the image view through the j call chain. A
 * tap stores the position under WALLPAPER_INDEX, finishes wallpaper_chooser_activity.activity and
 * sets AppState.changed.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.b.b.j;
import com.dradanex.ioslockscreen.passcodeapp.R;
import com.dradanex.ioslockscreen.passwordlockscreen.global.AppState;

import java.util.List;

public final class WallpaperGridAdapter extends BaseAdapter {
    /**
     * The saved value is a position in this list. The lock screen uses it as an index into
     * wallpaper_chooser_activity.wallpapers, so it only points to the same wallpaper when both
     * lists have the same order.
     */
    private final List<Integer> wallpaperIds;
    private Context context;
    public WallpaperGridAdapter(Context context, List<Integer> wallpaperResIds) {
        this.context = context;
        this.wallpaperIds = wallpaperResIds;
    }

    @Override
    public int getCount() {
        return wallpaperIds.size();
    }

    /**
     * No item objects or stable ids are provided. Each cell is built in getView from its position
     * alone.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled convertView is reused as it is. Only a null one causes a new inflation.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.wallpaper_item,  null);

        }

        ImageView backimage = convertView.findViewById(R.id.img);

        Resources resources = parent.getContext().getResources();

        // The padding is the same on all four sides. For example, a width of 1080 gives 30 on each
        // side.
        backimage.setPadding(ScreenDimens.width/36,
                ScreenDimens.width/36,
                ScreenDimens.width/36,
                ScreenDimens.width/36);

        j.a(parent.getContext())
                .a(
                        new Uri.Builder()
                                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                                .authority(resources.getResourcePackageName(wallpaperIds.get(position)))
                                .appendPath(resources.getResourceTypeName(wallpaperIds.get(position)))
                                .appendPath(resources.getResourceEntryName(wallpaperIds.get(position)))
                                .build().toString())
        .b(backimage);

        // A new listener is set on every getView call and replaces the one on a recycled view, so
        // a tap always uses the position the view currently shows.
        backimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("imageView grid","clicked " + position);
                Log.e("SaveWallpaper", String.valueOf(position));
                // The position is stored as a decimal string, for example "3" for the fourth cell.
                PrefUtils.putString(PrefKeys.WALLPAPER_INDEX,String.valueOf(position),v.getContext());
                // wallpaper_chooser_activity.activity must be set by the time a tap arrives.
                wallpaper_chooser_activity.activity.finish();
                Toast.makeText(context,"Wallpaper chage successfully",Toast.LENGTH_SHORT).show();
                AppState.changed = true;

            }
        });

        return convertView;
    }
}
