/*
 * Gives typed access to the date, image, tags and title views of the row_blog_post layout, whose
 * root is a CardView. Inflation always goes through bind, which checks the four ids in a fixed
 * order and builds the binding only when all of them resolve. Because the fields are final and
 * filled once, a binding stays tied to the view tree it was made from.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class RowBlogPostBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView postDateTextview;

  public final ImageView postImageImageview;

  public final TextView postTagsTextview;

  public final TextView postTitleTextview;

  private RowBlogPostBinding(CardView rootView, TextView postDateTextview,
      ImageView postImageImageview, TextView postTagsTextview, TextView postTitleTextview) {
    this.rootView = rootView;
    this.postDateTextview = postDateTextview;
    this.postImageImageview = postImageImageview;
    this.postTagsTextview = postTagsTextview;
    this.postTitleTextview = postTitleTextview;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static RowBlogPostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowBlogPostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the inflated card as the result instead of the parent; when
    // attachToParent is true the card is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_blog_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowBlogPostBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order, so with both the image and the tags view missing, the
      // error names post_image_imageview, because the first failure ends the search.
      id = R.id.post_date_textview;
      TextView postDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (postDateTextview == null) {
        break missingId;
      }

      id = R.id.post_image_imageview;
      ImageView postImageImageview = ViewBindings.findChildViewById(rootView, id);
      if (postImageImageview == null) {
        break missingId;
      }

      id = R.id.post_tags_textview;
      TextView postTagsTextview = ViewBindings.findChildViewById(rootView, id);
      if (postTagsTextview == null) {
        break missingId;
      }

      id = R.id.post_title_textview;
      TextView postTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (postTitleTextview == null) {
        break missingId;
      }

      return new RowBlogPostBinding((CardView) rootView, postDateTextview, postImageImageview,
          postTagsTextview, postTitleTextview);
    }
    // id still holds the value set just before the failed lookup, so the resource name in the
    // message points at that view. Throwing instead of returning null means callers never receive
    // a partly bound row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
