/*
 * Builds the achievement screen each time its view is created. It opens the bundled database and
 * copies every row of the achievements table into a map of name, description and drawable id. It
 * then closes the cursor and database, binds the maps to the row layout through a SimpleAdapter,
 * and reports the screen view to MainActivity.
 */
package achievements;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bravalin.craftguide.MainActivity;
import com.bravalin.craftguide.R;

import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the achievements read from the database: icon, name and description.
 */
public class AchievementListFragment extends Fragment {

    List<Map<String, Object>> achievements = new ArrayList<>();
    DatabaseHelper database;
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_achievements_list, container, false);
        listView = (ListView) rootView.findViewById(R.id.achievementsListView);

        database = new DatabaseHelper(getActivity());
        database.createDatabase();
        database.openDatabase();

        Cursor cursor = database.query("SELECT * FROM achievements");
        // An empty table leaves moveToFirst false, so the list stays empty and the screen shows no
        // rows.
        if (cursor.moveToFirst()) {
            do {
                Map<String, Object> achievement = new HashMap<>();
                achievement.put("name", cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_achievement_name))));
                achievement.put("description", cursor.getString(cursor.getColumnIndex(getResources().getString(R.string.tb_achievement_desc))));
                // The image column holds a drawable name; getIdentifier turns it into a resource
                // id, or 0 when no drawable has that name.
                achievement.put("image", getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("image")), "drawable", getActivity().getPackageName()));
                achievements.add(achievement);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.closeDatabase();

        // The key array and the view-id array pair by position: name goes to nameAchievement,
        // description to descriptionAchievement, and the int image to iconAchievement.
        listView.setAdapter(new SimpleAdapter(getActivity(), achievements, R.layout.list_item_achievements,
                new String[]{"name", "description", "image"},
                new int[]{R.id.nameAchievement, R.id.descriptionAchievement, R.id.iconAchievement}));

        ((MainActivity) getActivity()).sendScreenView("Achievement list");

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list field outlives the view, so without this clear the next onCreateView would
        // append every achievement a second time.
        achievements.clear();
    }
}
