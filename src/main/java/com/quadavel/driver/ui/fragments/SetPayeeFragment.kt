/*
 * Hosts a Compose screen for adding a new payee record to a car or editing an existing one, chosen
 * by the edit-mode flag in the fragment arguments. onCreate copies the arguments into fields, and
 * onCreateView then passes those fields to SetPayeeScreen as its initial values. A submit from the
 * screen goes to the view model's addRecipient or updateRecipient, depending on the flag. The view
 * model's uiEvent stream is collected while the view is started: a success toasts and pops this
 * fragment off the back stack, and an error only toasts.
 */
package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quadavel.driver.ui.viewmodels.Recipient
import com.quadavel.driver.ui.viewmodels.SetPayeeUiEvent
import com.quadavel.driver.ui.viewmodels.SetPayeeViewModel
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.launch
import unnamed.ConfigStore
import unnamed.LogWarningHelper
import unnamed.LoggingFragment
import unnamed.SetPayeeScreen
import unnamed.ToastUtils

class SetPayeeFragment : LoggingFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives the view that the
     * ComposeView rebuilds.
     */
    private val viewModel: SetPayeeViewModel by viewModels()

    /**
     * These four fields stay null or false when the matching argument is absent, for example
     * plateNumber and carId after newInstance(standalone).
     */
    private var plateNumber: String? = null
    private var carId: String? = null
    private var isStandalone = false
    private var isEditMode: Boolean = false

    /**
     * The recipient fields are read from the arguments only in edit mode; in add mode the screen
     * gets these defaults as initial values (empty strings, isSelf true).
     */
    private var recipientId: Int = 0
    private var recipientUserId: Int = 0
    private var recipientBankName: String = ""
    private var recipientBankNum: String = ""
    private var recipientBankPhone: String = ""
    private var recipientName: String = ""
    private var recipientIdcard: String = ""
    private var recipientTag: Int = 0
    private var recipientIsSelf: Boolean = true

    /**
     * popBackStack is refused once the manager's state is saved, so this checks isAdded,
     * isStateSaved and isDestroyed first and logs and returns instead of popping.
     */
    fun safePopBackStack() {
        try {
            if (!isAdded || parentFragmentManager.isStateSaved || parentFragmentManager.isDestroyed) {
                LogUtils.w("SetPayeeFragment: 界面状态已保存或 Fragment 未添加，跳过 popBackStack 操作")
                return
            }
            parentFragmentManager.popBackStack()
        } catch (e: Exception) {
            // Any exception from the pop is logged with its message rather than propagated, and a
            // toast is shown only while the fragment still has an activity.
            LogWarningHelper.w("SetPayeeFragment: popBackStack 失败: ", e.message)
            if (activity != null) {
                ToastUtils.d("操作失败，请重试")
            }
        }
    }

    companion object {
        private const val ARG_PLATE_NUMBER = "plate_number"
        private const val ARG_CAR_ID = "car_id"
        private const val ARG_STANDALONE = "standalone"
        private const val ARG_EDIT_MODE = "edit_mode"
        private const val ARG_RECIPIENT_ID = "recipient_id"
        private const val ARG_RECIPIENT_USER_ID = "recipient_user_id"
        private const val ARG_RECIPIENT_BANK_NAME = "recipient_bank_name"
        private const val ARG_RECIPIENT_BANK_NUM = "recipient_bank_num"
        private const val ARG_RECIPIENT_BANK_PHONE = "recipient_bank_phone"
        private const val ARG_RECIPIENT_NAME = "recipient_name"
        private const val ARG_RECIPIENT_IDCARD = "recipient_idcard"
        private const val ARG_RECIPIENT_TAG = "recipient_tag"
        private const val ARG_RECIPIENT_IS_SELF = "recipient_is_self"

        @JvmStatic
        fun newInstance(standalone: Boolean): SetPayeeFragment {
            return SetPayeeFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_STANDALONE, standalone)
                }
            }
        }

        @JvmStatic
        fun newInstance(plateNumber: String, standalone: Boolean = false): SetPayeeFragment {
            return SetPayeeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PLATE_NUMBER, plateNumber)
                    putBoolean(ARG_STANDALONE, standalone)
                }
            }
        }

        @JvmStatic
        fun newInstance(plateNumber: String, carId: String, standalone: Boolean = false): SetPayeeFragment {
            return SetPayeeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PLATE_NUMBER, plateNumber)
                    putString(ARG_CAR_ID, carId)
                    putBoolean(ARG_STANDALONE, standalone)
                    putBoolean(ARG_EDIT_MODE, false)
                }
            }
        }

        @JvmStatic
        fun newInstanceForEdit(plateNumber: String, recipient: Recipient, standalone: Boolean = false): SetPayeeFragment {
            return SetPayeeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PLATE_NUMBER, plateNumber)
                    putString(ARG_CAR_ID, recipient.carId.toString())
                    putBoolean(ARG_STANDALONE, standalone)
                    putBoolean(ARG_EDIT_MODE, true)
                    putInt(ARG_RECIPIENT_ID, recipient.id)
                    putInt(ARG_RECIPIENT_USER_ID, recipient.userId)
                    putString(ARG_RECIPIENT_BANK_NAME, recipient.recipientBankName)
                    putString(ARG_RECIPIENT_BANK_NUM, recipient.recipientBankNum)
                    putString(ARG_RECIPIENT_BANK_PHONE, recipient.recipientBankPhone)
                    putString(ARG_RECIPIENT_NAME, recipient.recipientName)
                    putString(ARG_RECIPIENT_IDCARD, recipient.recipientIdcard)
                    putInt(ARG_RECIPIENT_TAG, recipient.recipientTag)
                    putBoolean(ARG_RECIPIENT_IS_SELF, recipient.isSelf)
                }
            }
        }

        /**
         * The companion function runs its body on the fragment passed in, so isEditMode, carId and
         * viewModel come from that instance; a null fragment does nothing. The string arguments
         * are forwarded in the same positional order the screen's onSubmit supplies them.
         */
        private fun submitRecipient(
            fragment: SetPayeeFragment?,
            bankName: String,
            bankNo: String,
            bankCard: String,
            bankBeneficiary: String,
            bankBeneficiaryCardNumber: String,
            isSelf: Boolean
        ) {
            fragment?.run {
                if (isEditMode) {
                    viewModel.updateRecipient(
                        recipientId,
                        carId?.toIntOrNull() ?: 0,
                        recipientUserId,
                        bankName,
                        bankNo,
                        bankCard,
                        bankBeneficiary,
                        bankBeneficiaryCardNumber,
                        isSelf
                    )
                } else {
                    viewModel.addRecipient(
                        carId ?: "",
                        bankName,
                        bankNo,
                        bankCard,
                        bankBeneficiary,
                        bankBeneficiaryCardNumber,
                        isSelf
                    )
                }
            }
        }

        private fun handleBackPress(fragment: SetPayeeFragment?) {
            fragment?.safePopBackStack()
        }
    }

    /**
     * The arguments are read here, before onCreateView, because the Compose content reads these
     * fields; with null arguments every field keeps its initializer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            plateNumber = it.getString(ARG_PLATE_NUMBER)
            carId = it.getString(ARG_CAR_ID)
            isStandalone = it.getBoolean(ARG_STANDALONE, false)
            isEditMode = it.getBoolean(ARG_EDIT_MODE, false)
            
            LogUtils.d("onCreate - 接收到的参数: plateNumber=$plateNumber, carId=$carId, isEditMode=$isEditMode")
            
            if (isEditMode) {
                recipientId = it.getInt(ARG_RECIPIENT_ID, 0)
                recipientUserId = it.getInt(ARG_RECIPIENT_USER_ID, 0)
                // Each elvis keeps the non-null String field satisfied whatever getString returns.
                recipientBankName = it.getString(ARG_RECIPIENT_BANK_NAME, "") ?: ""
                recipientBankNum = it.getString(ARG_RECIPIENT_BANK_NUM, "") ?: ""
                recipientBankPhone = it.getString(ARG_RECIPIENT_BANK_PHONE, "") ?: ""
                recipientName = it.getString(ARG_RECIPIENT_NAME, "") ?: ""
                recipientIdcard = it.getString(ARG_RECIPIENT_IDCARD, "") ?: ""
                recipientTag = it.getInt(ARG_RECIPIENT_TAG, 0)
                // The default of true matches the field initializer, so a missing key behaves like
                // add mode.
                recipientIsSelf = it.getBoolean(ARG_RECIPIENT_IS_SELF, true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The config is read once per view creation. The switch counts as on only when the value
        // is exactly "1", and a missing configs map or key gives off and an empty tip.
        val isOtherSwitchOn = ConfigStore.configs?.get("APP_DRIVER_RECIPIENT_OTHER_SWITCH")?.cvalue == "1"
        val otherStopTip = ConfigStore.configs?.get("APP_DRIVER_RECIPIENT_OTHER_STOP_TIP")?.cvalue ?: ""

        return ComposeView(requireContext()).apply {
            // Disposing with the view tree's lifecycle ties the composition to the fragment's view
            // rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState recomposes SetPayeeScreen each time the view model emits a new
                // uiState.
                val uiState = viewModel.uiState.collectAsState().value
                val currentPlateNumber = plateNumber ?: ""
                val currentCarId = carId ?: ""
                SetPayeeScreen(
                    plateNumber = currentPlateNumber,
                    carId = currentCarId,
                    uiState = uiState,
                    isEditMode = isEditMode,
                    initialBankName = recipientBankName,
                    initialBankNum = recipientBankNum,
                    initialBankPhone = recipientBankPhone,
                    initialRecipientName = recipientName,
                    initialRecipientIdcard = recipientIdcard,
                    initialIsSelf = recipientIsSelf,
                    isOtherSwitchOn = isOtherSwitchOn,
                    otherStopTip = otherStopTip,
                    onSubmit = { name, num, phone, recipName, idCard, isSelf ->
                        submitRecipient(this@SetPayeeFragment, name, num, phone, recipName, idCard, isSelf)
                    },
                    onBack = { handleBackPress(this@SetPayeeFragment) },
                    showTopBar = !isStandalone
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on the next start, so no toast or pop runs while the view is stopped or after it
            // is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        is SetPayeeUiEvent.SubmitSuccess -> {
                            // The success text depends only on the mode chosen in the arguments.
                            val message = if (isEditMode) "编辑收款人成功" else "添加收款人成功"
                            // throws if the fragment is no longer attached
                            requireContext()
                            ToastUtils.d(message)
                            // The pop happens after the toast, and it is skipped quietly if the
                            // state has already been saved.
                            safePopBackStack()
                        }

                        is SetPayeeUiEvent.ShowError -> {
                            // Same attach check as above, but there is no pop, so the form stays
                            // open for another try.
                            requireContext()
                            ToastUtils.d(event.message)
                        }
                    }
                }
            }
        }
    }
}
