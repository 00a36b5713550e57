/*
 * Feeds a list of news items to an AdapterView, one recycled row per item. getView inflates a row
 * only when none is passed in for reuse, keeps a Holder in the row's tag, and lets the holder fill
 * the row for the requested position. Each row loads its icon through the shared Picasso instance
 * and, once laid out, shows the read-more view only when the description text runs past the row's
 * height. add appends whole pages of items.
 */
package com.raldavia.news;

import android.text.Html;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldavia.R;
import com.raldavia.network.ServerAPI;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

public class NewsAdapter extends BaseAdapter {

    Picasso picasso;
    ArrayList<ServerAPI.NewsResponse.News> list = new ArrayList<>();

    public NewsAdapter(Picasso picasso) {
        this.picasso = picasso;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the server's news id as the row id.
        return list.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_news, container, false);
            // The holder is created once per inflated row and reused each time that row is
            // recycled for another position.
            convertView.setTag(new Holder(convertView));
        }
        ((Holder) convertView.getTag()).apply(position);
        return convertView;
    }

    public void add(ServerAPI.NewsResponse.News[] news) {
        this.list.addAll(Arrays.asList(news));
        notifyDataSetChanged();
    }

    class Holder {
        View view;
        int position;
        ServerAPI.NewsResponse.News item;
        int maxDescriptionHeight;

        @InjectView(R.id.date) TextView date;
        @InjectView(R.id.imageView) ImageView imageView;
        @InjectView(R.id.description) TextView description;
        @InjectView(R.id.readMore) View readMore;

        Holder(View view) {
            this.view = view;
            ButterKnife.inject(this, view);
            maxDescriptionHeight = view.getResources().getDimensionPixelSize(R.dimen.news_item_max_height);
        }

        void apply(int position) {
            this.position = position;
            item = (ServerAPI.NewsResponse.News) getItem(position);
            date.setText(item.created_at.formatLong());
            // Clears the picture left over from the item this recycled row showed before, so it
            // does not linger while Picasso loads the new icon.
            imageView.setImageResource(0);
            picasso.load("https://app.example" + item.icon).into(imageView);
            description.setText(Html.fromHtml(item.content.trim().intern()));
            // The description's size is only known after layout, so the visibility check waits for
            // the next layout or draw pass; each listener runs once and then removes itself.
            description.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public void onGlobalLayout() {
                    updateVisibility();
                    description.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
            description.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override public boolean onPreDraw() {
                    updateVisibility();
                    description.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }

        // Bottom of the last non-blank line of the layout
        int height(Layout layout) {
            int height = 0;
            int lines = layout.getLineCount();
            for (int i = 0; i < lines; i++) {
                CharSequence text = layout.getText().subSequence(layout.getLineStart(i), layout.getLineEnd(i));
                String string = text.toString();
                if (i == 0 || string.trim().length() > 0) {
                    height = layout.getLineBottom(i);
                }
            }
            return height;
        }

        void updateVisibility() {
            int height = description.getHeight();
            int textHeight = height(description.getLayout());
            // Example: a 200px-tall description whose last text line ends at 260px shows readMore;
            // at 180px it hides it.
            readMore.setVisibility(height < textHeight ? View.VISIBLE : View.GONE);
        }

    }

}
