/*
 * Binds the item_prediction layout, a LinearLayout root with one text view, for use as a single
 * prediction row. Both inflate overloads funnel into bind, which performs the lone lookup and
 * wraps the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class PredictionItemBinding implements ViewBinding
{
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView predictionText;

  public PredictionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView predictionText)
  {
    this.rootView = rootView;
    this.predictionText = predictionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot()
  {
    return rootView;
  }

  @NonNull
  public static PredictionItemBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Passes no parent, so the root's XML layout parameters are not applied and the row is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.item_prediction, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictionItemBinding bind(@NonNull View rootView)
  {
    // The field is named predictionText but the id is predictionTextView. With only one view to
    // check, the id is read directly instead of through a labelled block, and it is resolved again
    // for the error message.
    TextView predictionText = ViewBindings.findChildViewById(rootView, R.id.predictionTextView);
    if (predictionText == null)
    {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.predictionTextView)));
    }

    return new PredictionItemBinding((LinearLayout) rootView, predictionText);
  }
}
