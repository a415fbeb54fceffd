/*
 * Runs a full-screen picker whose counts live in a GuestInfoViewModel shared through the hosting
 * activity, so they outlive the view and a recreated fragment. onCreate fixes the vertical and, on
 * a fresh start, seeds the ViewModel from the arguments. onViewCreated then shows the steppers
 * that vertical needs, binds them to the ViewModel's LiveData and keeps the Apply label in step.
 * Apply copies the stepper values into the ViewModel and asks it to check them. The resultError
 * observer either reports errors to the host or returns the counts as the activity result and
 * finishes. Arguments, saved state and result extras all use the same "guest_info_*" keys.
 */
package com.fenlario.home.guest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenlario.common.Vertical
import com.fenlario.common.logging.Logger
import com.fenlario.common.view.HwNumberStepperView
import com.fenlario.common.view.HwPrimaryButton
import com.fenlario.common.view.HwTextView
import com.fenlario.home.activity.R
import com.fenlario.hotels.common.util.HwViewUtils

/**
 * Full-screen picker for rooms, adults and children. The chosen values are
 * returned to the hosting activity as its result.
 */

class GuestInfoFullScreenFragment : Fragment(), HwNumberStepperView.OnStepperChanged {

    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with the host
     * and kept across configuration changes.
     */
    private lateinit var viewModel: GuestInfoViewModel
    /**
     * Stays HOTEL until onCreate reads it. It picks the visible steppers, whether the label is
     * rewritten, and which extras go into the result.
     */
    private var vertical : Vertical = Vertical.HOTEL


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            viewModel = ViewModelProvider(it).get(GuestInfoViewModel::class.java)
        }

        // Only the vertical is read back here. The counts either survive in the activity-scoped
        // ViewModel or are filled in from the bundle at the end of onViewCreated.
        if (savedInstanceState != null) {
            val verticalName = savedInstanceState.getString("guest_info_vertical", Vertical.HOTEL.name)
            // valueOf throws IllegalArgumentException if the stored string is not a Vertical name.
            vertical = Vertical.valueOf(verticalName)
            Logger.d(TAG, "onCreate() -- restoring from savedInstanceState\nvertical: ${vertical.name}")

        } else {
            val verticalName = arguments?.getString("guest_info_vertical") ?: Vertical.HOTEL.name
            vertical = Vertical.valueOf(verticalName)

            // Bundle.getInt returns 0 for a missing key, so the 1/2/0 fallbacks apply only when
            // arguments is null. For example, arguments without the rooms key give 0 rooms.
            viewModel.setNumRooms(arguments?.getInt("guest_info_num_rooms") ?: 1)
            viewModel.setNumAdults(arguments?.getInt("guest_info_num_adults") ?: 2)
            viewModel.setNumChildren(arguments?.getInt("guest_info_num_children") ?: 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.guest_info_full_screen,
            container,
            false
        )
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.v(TAG, "onSaveInstanceState() -- numRooms: ${viewModel.numRooms.value?.toString()}\nnumAdults: ${viewModel.numAdults.value?.toString()}\nvertical: ${vertical.name}\nnumChildren: ${viewModel.numChildren.value?.toString()}")

        // The fallbacks match the defaults used in onCreate and in the restore block below.
        outState.putInt("guest_info_num_rooms", viewModel.numRooms.value ?: 1)
        outState.putInt("guest_info_num_adults", viewModel.numAdults.value ?: 2)
        outState.putInt("guest_info_num_children", viewModel.numChildren.value ?: 0)
        outState.putString("guest_info_vertical", vertical.name)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // Any other vertical adds no rooms or children observers and leaves every stepper's
        // visibility as the layout sets it.
        when (vertical) {
            Vertical.HOTEL -> {

                // The !! reads need all three counts to be non-null. LiveData only dispatches once
                // the view lifecycle has started, which is after the restore block at the end of
                // this method has filled any nulls.
                viewModel.numRooms.observe(
                    viewLifecycleOwner,
                    Observer { rooms ->
                        requireView().findViewById<HwNumberStepperView>(R.id.rooms_number_stepper).apply {
                            value = viewModel.numRooms.value!!
                        }

                        updateCTALabel(viewModel.numRooms.value!!, viewModel.numChildren.value!!, viewModel.numAdults.value!!)

                        requireView().findViewById<HwNumberStepperView>(R.id.rooms_number_stepper).setChangeListener(this)
                    }
                )

                viewModel.numChildren.observe(
                    viewLifecycleOwner,
                    Observer { children ->
                        requireView().findViewById<HwNumberStepperView>(R.id.children_number_stepper).apply {
                            value = viewModel.numChildren.value!!
                        }

                        updateCTALabel(viewModel.numRooms.value!!, viewModel.numChildren.value!!, viewModel.numAdults.value!!)

                        requireView().findViewById<HwNumberStepperView>(R.id.children_number_stepper).setChangeListener(this)
                    }
                )


                requireView().findViewById<HwNumberStepperView>(R.id.rooms_number_stepper).visibility = View.VISIBLE
                requireView().findViewById<HwNumberStepperView>(R.id.children_number_stepper).visibility = View.VISIBLE

            }

            // The AIR vertical shows only the adults stepper, limited to 1..6. No rooms or
            // children observers are added, and updateCTALabel leaves the label unchanged for AIR.
            Vertical.AIR -> {
                requireView().findViewById<HwNumberStepperView>(R.id.rooms_number_stepper).visibility = View.GONE
                requireView().findViewById<HwNumberStepperView>(R.id.children_number_stepper).visibility = View.GONE
                requireView().findViewById<View>(R.id.viewDivider1).visibility = View.GONE
                requireView().findViewById<HwNumberStepperView>(R.id.adults_number_stepper).minValue = 1
                requireView().findViewById<HwNumberStepperView>(R.id.adults_number_stepper).maxValue = 6
            }

            else -> {

            }
        }

        // Registered for every vertical. It reads numRooms and numChildren as well, so those must
        // also be set outside HOTEL, which onCreate does on a fresh start.
        viewModel.numAdults.observe(
            viewLifecycleOwner,
            Observer { adults ->
                requireView().findViewById<HwNumberStepperView>(R.id.adults_number_stepper).apply {
                    value = viewModel.numAdults.value!!
                }

                updateCTALabel(viewModel.numRooms.value!!, viewModel.numChildren.value!!, viewModel.numAdults.value!!)

                requireView().findViewById<HwNumberStepperView>(R.id.adults_number_stepper).setChangeListener(this)
            }
        )


        /*
        Errors are reported to the hosting activity; otherwise the chosen
        values are returned as the activity result and the activity finishes.
         */
        viewModel.resultError.observe(
            viewLifecycleOwner,
            Observer {
                // Casting to GuestInfoActivity requires that activity to be the host; any other
                // host makes this throw ClassCastException.
                if (viewModel.resultError.value!!.hasErrors()) {
                    (activity as GuestInfoActivity).notifyError(viewModel.resultError.value)
                } else {
                    activity?.also {
                        val intent = Intent().apply {
                            // Rooms and children are returned only for HOTEL. Other verticals
                            // return just adults and the vertical name.
                            if (vertical == Vertical.HOTEL) {
                                putExtra("guest_info_num_rooms", viewModel.numRooms.value!!)
                                putExtra("guest_info_num_children", viewModel.numChildren.value!!)
                            }
                            putExtra("guest_info_num_adults", viewModel.numAdults.value!!)
                            putExtra("guest_info_vertical", vertical.name)
                        }

                        it.setResult(Activity.RESULT_OK, intent)
                    }
                    activity?.finish()
                }
            }
        )


        /*
        On Apply, copy the stepper values into the ViewModel before asking it
        to apply them.
         */
        requireView().findViewById<HwPrimaryButton>(R.id.applyButton).apply {
            setOnClickListener {
                if (HwViewUtils.shouldAllowClickEvent()) {
                    // Copying the values first means onApplyButtonClicked sees what is on screen.
                    // Outside HOTEL, rooms and children keep the values they got from the
                    // arguments or the saved state.
                    if (vertical == Vertical.HOTEL) {
                        viewModel.setNumRooms(requireView().findViewById<HwNumberStepperView>(R.id.rooms_number_stepper).value)
                        viewModel.setNumChildren(requireView().findViewById<HwNumberStepperView>(R.id.children_number_stepper).value)
                    }
                    viewModel.setNumAdults(requireView().findViewById<HwNumberStepperView>(R.id.adults_number_stepper).value)
                    viewModel.onApplyButtonClicked(vertical)
                }
            }
        }

        // Only null values are filled, so counts that survived in the ViewModel take priority over
        // the bundle. The bundle counts are used only when the ViewModel is new.
        if (savedInstanceState != null) {

            val numRooms = savedInstanceState.getInt("guest_info_num_rooms", 1)
            val numAdults = savedInstanceState.getInt("guest_info_num_adults", 2)
            val numChildren = savedInstanceState.getInt("guest_info_num_children", 0)


            if (viewModel.numRooms.value == null) {
                viewModel.setNumRooms(numRooms)
            }

            if (viewModel.numAdults.value == null) {
                viewModel.setNumAdults(numAdults)
            }

            if (viewModel.numChildren.value == null) {
                viewModel.setNumChildren(numChildren)
            }

            Logger.d(TAG, "onViewCreated() -- restoring from savedInstanceState\nnumRooms: ${viewModel.numRooms.value?.toString()}\nnumAdults: ${viewModel.numAdults.value?.toString()}\nnumChildren: ${viewModel.numChildren.value?.toString()}")
        }
    }

    /**
     * Rewrites the label only for HOTEL. It fills four string arguments: rooms, a plural suffix,
     * rooms' guests total and its suffix. Example: rooms 2, adults 2, children 1 gives "2", "s",
     * "3", "s"; rooms 1, adults 1, children 0 gives "1", "", "1", "".
     */
    fun updateCTALabel(rooms: Int, children: Int, adults : Int) {
        when (vertical) {

            Vertical.HOTEL -> {
                requireView().findViewById<HwTextView>(R.id.applyButton).apply {
                    // Room and guest counts, each followed by its plural suffix.
                    val ctaString = String.format(
                        this@GuestInfoFullScreenFragment.resources.getString(R.string.guest_info_apply_cta_text),
                        rooms.toString(),
                        if (rooms == 1) "" else "s",
                        (adults + children).toString(),
                        if (adults + children == 1) "" else "s"
                    )

                    text = ctaString
                }
            }

            else -> {
            }
        }
    }

    /**
     * Reads the steppers directly, so the label follows each tap while the ViewModel stays
     * unchanged until Apply.
     */
    override fun onStepperChanged() {
        updateCTALabel(
            requireView().findViewById<HwNumberStepperView>(R.id.rooms_number_stepper).value,
            requireView().findViewById<HwNumberStepperView>(R.id.children_number_stepper).value,
            requireView().findViewById<HwNumberStepperView>(R.id.adults_number_stepper).value
        )
    }

    companion object {
        /**
         * Log tag passed to every Logger call in this class.
         */
        val TAG = Logger.makeLogTag(GuestInfoFullScreenFragment::class.java)
    }
}
