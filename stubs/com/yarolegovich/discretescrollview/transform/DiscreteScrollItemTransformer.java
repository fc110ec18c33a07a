/* Stand-in for discrete-scrollview (com.yarolegovich.discretescrollview), which Maven Central does not serve: a horizontal RecyclerView that tracks its current item. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
