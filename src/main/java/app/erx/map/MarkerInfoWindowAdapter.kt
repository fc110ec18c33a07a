/*
 * Supplies the info window for Huawei map markers. Each call inflates layout_marker_message with
 * no parent and puts the marker's title in its text view, so getInfoContents, which returns null,
 * adds nothing.
 */
package app.erx.map

import android.view.View
import android.widget.TextView
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import com.jalnonix.main.R

private class MarkerInfoWindowAdapter(
    private val fragment: NewErxMapFragment
) : HuaweiMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View {
        val view = fragment.layoutInflater.inflate(R.layout.layout_marker_message, null)
        val tv = view.findViewById<TextView>(R.id.markerMessage)
        tv.text = marker.title
        return view
    }
    override fun getInfoContents(marker: Marker): View? = null
}
