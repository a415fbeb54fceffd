/*
 * Shows a map centred on a fixed coordinate, with a bottom sheet over it. The sheet holds a
 * vertical list and a horizontal strip, each filled with the same nine placeholder names.
 * onCreateView sets up everything: the map is created and positioned asynchronously, and the sheet
 * starts half expanded and locked. After a delayed post, the loading layer is hidden, the list is
 * shown and dragging is enabled. The sheet callback rewrites the peek label and shows the
 * horizontal strip only while collapsed. The lifecycle overrides pass pause, resume, low-memory
 * and destroy on to the MapView, which is created in onCreateView.
 */
package com.fenlario.debug.activity.ui.bottomsheet

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlario.debug.activity.R
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import com.google.android.gms.maps.GoogleMap as GoogleMapHandle

class BottomSheetFragment : Fragment() {

    /**
     * Set in onCreateView, so reading it from outside before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    lateinit var horizontalRecyclerView: RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: BottomSheetListRecyclerViewAdapter
    private lateinit var mapView: MapView
    private lateinit var loadingLayer: View

    /**
     * Used as the camera target by setMapLocation each time the map becomes ready.
     */
    val position = LatLng(37.7749, -122.4194)

    companion object {
        fun newInstance() = BottomSheetFragment()
    }

    private fun setMapLocation(map: GoogleMapHandle) = map.run {
        // Zoom 10 is applied with moveCamera, so the camera jumps there without animation.
        val update = CameraUpdates.newLatLngZoom(position, 10f)
        moveCamera(update)
        setMapType(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_fragment, container, false)
        mapView = view.findViewById(R.id.map_view)
        horizontalRecyclerView = view.findViewById(R.id.horizontalRecyclerView)
        // The MapView must receive onCreate with the saved state before getMapAsync and before the
        // lifecycle forwards below.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync { mMap: GoogleMapHandle ->
            MapsInitializer.initialize(activity?.baseContext!!)
            setMapLocation(mMap)
        }

        val bottomSheetContent: ConstraintLayout = view.findViewById(R.id.bottom_sheet_content)
        val bottomSheetPeek: TextView = bottomSheetContent.findViewById(R.id.bottomSheetPeek)
        recyclerView = bottomSheetContent.findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)
        loadingLayer = bottomSheetContent.findViewById(R.id.loadingLayer)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContent)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        // With fitToContents off, the half-expanded state is used, and a ratio of 0.4 makes the
        // sheet 40% of the parent's height there.
        bottomSheetBehavior.setFitToContents(false)
        bottomSheetBehavior.setHalfExpandedRatio(0.4f)
        // User dragging stays locked until the delayed block enables it; setState calls still move
        // the sheet.
        bottomSheetBehavior.setDraggable(false)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_SETTLING -> bottomSheetPeek.text = "Settling"
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        bottomSheetPeek.text = "Collapse"
                        horizontalRecyclerView.visibility = View.GONE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetPeek.text = "Expand"
                        horizontalRecyclerView.visibility = View.VISIBLE
                    }
                    else -> {
                        bottomSheetPeek.text = "I am bottom sheet"
                        horizontalRecyclerView.visibility = View.GONE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Runs on every slide frame, so state-change text is overwritten until the motion
                // ends.
                bottomSheetPeek.text = "I am sliding by offset: $slideOffset and my state is: ${bottomSheetBehavior.getState()}"
            }
        })
        bottomSheetPeek.setOnClickListener {
            // Collapsed goes to expanded, and every other state goes to half expanded, so a tap
            // while half expanded leaves it there.
            bottomSheetBehavior.setState(
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HALF_EXPANDED
            )
        }
        linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        adapter = BottomSheetListRecyclerViewAdapter(
            listOf(
                "Hotel 1",
                "Hotel 2",
                "Hotel 3",
                "Hotel 4",
                "Hotel 5",
                "Hotel 6",
                "Hotel 7",
                "Hotel 8",
                "Hotel 9"
            )
        )
        recyclerView.adapter = adapter

        // The field is reused here, so after onCreateView it and adapter refer to the horizontal
        // list's objects.
        linearLayoutManager = LinearLayoutManager(activity).apply {
            this.setOrientation(RecyclerView.HORIZONTAL)
        }
        horizontalRecyclerView.layoutManager = linearLayoutManager
        adapter = BottomSheetListRecyclerViewAdapter(
            listOf(
                "Hotel 1",
                "Hotel 2",
                "Hotel 3",
                "Hotel 4",
                "Hotel 5",
                "Hotel 6",
                "Hotel 7",
                "Hotel 8",
                "Hotel 9"
            )
        )
        horizontalRecyclerView.adapter = adapter

        // Show the list and allow dragging once the loading delay has passed
        Handler().postDelayed(
            {
                loadingLayer.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                bottomSheetBehavior.setDraggable(true)
            }, 3000
        )
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }
}
