/*
 * Supplies suggestions for an auto-complete field from a fixed list of strings, matching
 * case-insensitively anywhere inside each entry. The filter searches a copy of the list taken at
 * construction, then rewrites the shown list in place and notifies the widget. getView then turns
 * each shown entry into a row.
 */
package kr.co.cyriro.jaemploy.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter {
    private Context context;
    private int resource;
    /**
     * items is the same list handed to the superclass, so changing it changes what the adapter
     * shows; tempItems is the search source and suggestions holds the latest matches.
     */
    private List<String> items, tempItems, suggestions;

    public AutoCompleteAdapter(Context context, int resource, List<String> items) {
        super(context, resource, 0, items);
        this.context = context;
        this.resource = resource;
        this.items = items;
        // Copied so that later filtering still searches every original entry after items has been
        // narrowed to an earlier match set.
        tempItems = new ArrayList<String>(items);
        suggestions = new ArrayList<String>();
    }

    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return (String) resultValue;
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if(constraint!=null) {
                suggestions = new ArrayList<String>();
                for (String item : tempItems) {
                    // Both sides are lowercased before the substring test, so the constraint "AP"
                    // keeps both "apple" and "grape".
                    if (item.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(item);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A null constraint arrives here with count 0, and when nothing matches, items keeps
            // its previous contents and only the invalidation is sent.
            if (results.count > 0) {
                Log.println(Log.INFO, "Results", "FOUND");
                items.clear();
                items.addAll((ArrayList<String>)results.values);
                notifyDataSetChanged();
            } else {
                Log.println(Log.INFO, "Results", "-");
                notifyDataSetInvalidated();
            }
        }
    };

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(resource, parent, false);
        }
        String item = items.get(position);
        // Text is set only when the inflated root view is itself a TextView; otherwise the row is
        // returned unchanged.
        if (item != null && convertView instanceof TextView) {
            TextView textView = (TextView) convertView;
            textView.setText(item);
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }
}
