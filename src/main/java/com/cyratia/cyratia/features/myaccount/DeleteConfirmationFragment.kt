/*
 * Asks the user to type a fixed phrase before an account deletion request is sent, then reacts to
 * the result. onViewCreated sets up the toolbar, fills the message and hint with the phrase,
 * attaches the button check, and subscribes to events. The view model is scoped to the activity,
 * so its state is shared with any fragment of that activity that requests it. A matching phrase
 * calls createDeletionRequest, whose outcome returns as a DeleteConfirmationFragmentEvents value
 * that shows a snackbar and, on success, goes back to the team destination.
 */
package com.cyratia.cyratia.features.myaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.team
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.databinding.FragmentDeleteConfirmationBinding
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.navigation.Router
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class DeleteConfirmationFragment @Inject constructor(val router: Router) :
    Hilt_DeleteConfirmationFragment() {

    val viewModel: DeleteAccountViewModel by activityViewModels()

    private lateinit var binding: FragmentDeleteConfirmationBinding
    /**
     * The phrase the user must type; it is also placed in the message and the hint, so all three
     * stay in step.
     */
    private var verificationCode = "DELETE ACCOUNT"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeleteConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupStrings()

        binding.tvDeleteConfirmationRequestBtn.setOnClickListener {
            // If the field has no EditText, the safe call yields null, whose toString is "null",
            // so the check fails. Leading and trailing spaces are trimmed.
            val code = binding.deleteAccountVerificationCode.editText?.text.toString().trim()
            if (verifyCode(code)) {
                viewModel.createDeletionRequest()
            } else {
                binding.deleteAccountVerificationCode.error = getString(R.string.verification_code_not_match)
            }
        }

        observeData()
    }

    private fun observeData() {
        ConnectivityStatusObserver.connected.observe(viewLifecycleOwner) { isConnected ->
            //Todo Implement internet behavior
        }

        // Each event type maps to one handler.
        viewModel.deleteConfirmationFragmentEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                DeleteConfirmationFragmentEvents.CreateDeleteRequestSuccess -> deleteRequestCreationSuccess()
                is DeleteConfirmationFragmentEvents.CreateDeleteRequestError -> deleteRequestCreationError(event.throwable)
                DeleteConfirmationFragmentEvents.ShowNISnackBar -> showNiMessage()
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarDeleteAccountVerification.apply {
            setNavigationOnClickListener {
                router.back()
            }
        }
    }

    private fun setupStrings() {
        val message = getString(
            R.string.request_confirmation_message,
            viewModel.userEmail()
        ).replace("PLACEHOLDER", verificationCode)

        val hint = "Type \"$verificationCode\" here"

        binding.tvDeleteAccountVerificationMessage.text = message
        binding.deleteAccountVerificationCode.hint = hint
    }

    private fun verifyCode(code: String): Boolean {
        // The match ignores case, so "delete account" passes, but extra inner spaces fail.
        return verificationCode.equals(code, true)
    }

    private fun showNiMessage() {
        val snackbar = Snackbar.make(
            requireView(),
            getString(R.string.global_error_no_connection_without_ptr),
            Snackbar.LENGTH_INDEFINITE
        )
        // The snackbar is held in a variable so its own action can dismiss it, since an indefinite
        // one stays until then.
        snackbar
            .setAction(getString(R.string.global_ok)) {
                snackbar.dismiss()
            }.show()
    }

    private fun deleteRequestCreationSuccess() {
        Snackbar.make(binding.root, getString(R.string.delete_request_created), Snackbar.LENGTH_SHORT).show()
        router.backTo(team())
    }

    private fun deleteRequestCreationError(throwable: Throwable) {
        // Only logs and informs; the screen stays open so the user can retry.
        Lumberjack()
            .log(
                getString(R.string.delete_request_creation_failed),
                throwable,
                "DeleteConfirmationFragment"
            )
        Snackbar.make(binding.root, R.string.delete_request_creation_failed, Snackbar.LENGTH_SHORT).show()
    }
}
