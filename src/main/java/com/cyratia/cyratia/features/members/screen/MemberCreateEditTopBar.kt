/*
 * Builds the top app bar of the member create and edit screen. Its title comes from two flags on
 * the screen state. Close only raises the discard-dialog flag. Save first checks inputs through
 * MemberCreateEdit.validateInputs, which writes any errors into the error states and maps passed
 * in. When validation succeeds, save hands the current field values to the view model. The caller
 * owns every form value and error as MutableState or snapshot collections, so this composable
 * reads and writes state it shares with the rest of the screen.
 */
package com.cyratia.cyratia.features.members.screen

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.model.ContactInfo
import com.cyratia.cyratia.base.compose.model.CustomFieldInfo
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.features.members.state.MemberCreateEditState
import com.cyratia.cyratia.features.members.viewmodel.MemberCreateEditViewModel
import com.cyratia.ui.component.SaveableAppBar
import com.cyratia.ui.model.Gender

@Composable
fun MemberCreateEditTopBar(
    screenState: MemberCreateEditState,
    vm: MemberCreateEditViewModel,
    showDiscardDialog: MutableState<Boolean>,
    contactInfos: SnapshotStateList<ContactInfo>,
    customFieldInfos: SnapshotStateList<CustomFieldInfo>,
    firstName: MutableState<String>,
    firstNameError: MutableState<String?>,
    contactFirstNameErrors: SnapshotStateMap<Int, String>,
    emailErrors: SnapshotStateMap<String, String>,
    phoneErrors: SnapshotStateMap<String, String>,
    zipErrors: SnapshotStateMap<Int, String>,
    inviteToJoin: MutableState<Boolean>,
    lastName: MutableState<String>,
    birthday: MutableState<Long?>,
    gender: MutableState<Gender>,
    jerseyNumber: MutableState<String>,
    position: MutableState<String>,
    photoUri: MutableState<Uri?>,
    deletePhoto: MutableState<Boolean>,
    managerAccess: MutableState<Boolean>,
    nonPlayer: MutableState<Boolean>,
    showNISnackbar: MutableState<Boolean>
) {

    // Four titles come from two flags, for example a non-sport group adding someone gets
    // member_new_member, while a sport group editing gets member_edit_player.
    val title = if (screenState.isNonSportGroup) {
        if (screenState.isNewMember) stringResource(R.string.member_new_member)
        else stringResource(R.string.member_edit_member)
    } else {
        if (screenState.isNewMember) stringResource(R.string.member_new_player)
        else stringResource(R.string.member_edit_player)
    }

    // Remembered with no keys, so one lambda lives across recompositions and writes through the
    // MutableState it captured at first composition.
    val onShowDiscardDialog: () -> Unit = remember {
        {
            showDiscardDialog.value = true
        }
    }

    // Saves only when the inputs validate; without a connection the no-internet snackbar is shown instead.
    val onSave: () -> Unit = remember(screenState, vm) {
        {
            // Taps while loading or saving do nothing, so a save already in flight cannot be
            // triggered twice.
            if (!screenState.loading && !screenState.saving) {
                // The onSave lambda is rebuilt only when screenState or vm change, which keeps the
                // loading and saving check current, while form values are read through .value at
                // tap time, so the latest input is used.
                if (ConnectivityStatusObserver.isConnected()) {
                    // An activated member is passed to validation as memberExists.
                    val memberExists = screenState.memberInfo.isActivated
                    val firstNameText = firstName.value
                    // Each setter writes under the key the validator supplies, replacing any
                    // earlier error stored under the same key; the result is true only when the
                    // inputs pass.
                    val validInput = MemberCreateEdit.validateInputs(
                        memberExists = memberExists,
                        firstName = firstNameText,
                        setFirstNameError = {
                            firstNameError.value = it
                        },
                        contactInfos = contactInfos,
                        setContactFirstNameError = { index, error ->
                            contactFirstNameErrors[index] = error
                        },
                        setEmailError = { index, error ->
                            emailErrors[index] = error
                        },
                        setPhoneError = { index, error ->
                            phoneErrors[index] = error
                        },
                        setZipError = { index, error ->
                            zipErrors[index] = error
                        }
                    )
                    if (validInput) {
                        // Passes the snapshot lists themselves, along with each field's value as
                        // read at this moment.
                        vm.saveMember(
                            invite = inviteToJoin.value,
                            firstName = firstName.value,
                            lastName = lastName.value,
                            birthday = birthday.value,
                            gender = gender.value,
                            jerseyNumber = jerseyNumber.value,
                            position = position.value,
                            photoUri = photoUri.value,
                            deletePhoto = deletePhoto.value,
                            managerAccess = managerAccess.value,
                            nonPlayer = nonPlayer.value,
                            customFieldInfos = customFieldInfos,
                            contactInfos = contactInfos
                        )
                    }
                } else {
                    // Offline, only this flag changes, so no validation runs and nothing is saved.
                    showNISnackbar.value = true
                }
            }
        }
    }

    // Close opens the discard dialog instead of leaving directly, and save runs the guarded flow
    // above.
    SaveableAppBar(
        title = title,
        onClose = onShowDiscardDialog,
        onSave = onSave
    )
}
