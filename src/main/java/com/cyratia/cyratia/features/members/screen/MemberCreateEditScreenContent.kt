/*
 * Renders a member's create/edit form from state holders that the caller owns and passes in, so
 * every edit writes straight into those MutableState, SnapshotStateList and SnapshotStateMap
 * objects and recomposition redraws the form. Each dialog opens when a flag, index or key is set
 * and closes when it is reset: a boolean, an index above -1, or a non-null email or phone key.
 * Validation errors sit in maps keyed by contact index or by composite email and phone keys, and
 * editing a field clears its own error. When a contact is removed, removeContactAt re-keys those
 * maps so the remaining errors stay with their contacts.
 */
package com.cyratia.cyratia.features.members.screen

import android.Manifest
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.AddressFormRow
import com.cyratia.cyratia.base.compose.component.CityFormRow
import com.cyratia.cyratia.base.compose.component.CustomField
import com.cyratia.cyratia.base.compose.component.DatePickerFieldDialog
import com.cyratia.cyratia.base.compose.component.EmailAddressFormRow
import com.cyratia.cyratia.base.compose.component.EmailConfigurationDialog
import com.cyratia.cyratia.base.compose.component.ErrorDialog
import com.cyratia.cyratia.base.compose.component.FirstAndLastNameFormRow
import com.cyratia.cyratia.base.compose.component.FormSectionHeader
import com.cyratia.cyratia.base.compose.component.ImageSourceChooserDialog
import com.cyratia.cyratia.base.compose.component.InviteToJoinFormRow
import com.cyratia.cyratia.base.compose.component.JerseyNumberAndPositionFormRow
import com.cyratia.cyratia.base.compose.component.ManagerAccessFormRow
import com.cyratia.cyratia.base.compose.component.NonPlayerFormRow
import com.cyratia.cyratia.base.compose.component.PhoneConfigurationDialog
import com.cyratia.cyratia.base.compose.component.PhoneNumberFormRow
import com.cyratia.cyratia.base.compose.component.PhotoFormRow
import com.cyratia.cyratia.base.compose.component.StateAndZipCodeFormRow
import com.cyratia.cyratia.base.compose.model.ContactInfo
import com.cyratia.cyratia.base.compose.model.CustomFieldInfo
import com.cyratia.cyratia.base.compose.model.ImageSourceType
import com.cyratia.cyratia.base.compose.model.contactEmailKey
import com.cyratia.cyratia.base.compose.model.contactPhoneKey
import com.cyratia.cyratia.base.compose.model.emailInfo
import com.cyratia.cyratia.base.compose.model.isEmailDeletable
import com.cyratia.cyratia.base.compose.model.isPhoneDeletable
import com.cyratia.cyratia.base.compose.model.phoneInfo
import com.cyratia.cyratia.base.compose.model.removeEmailInfo
import com.cyratia.cyratia.base.compose.model.removePhoneInfo
import com.cyratia.cyratia.base.compose.model.updateCustomFieldInfo
import com.cyratia.cyratia.base.compose.model.updateEmail
import com.cyratia.cyratia.base.compose.model.updateEmailInfo
import com.cyratia.cyratia.base.compose.model.updatePhone
import com.cyratia.cyratia.base.compose.model.updatePhoneInfo
import com.cyratia.cyratia.features.members.state.MemberCreateEditState
import com.cyratia.cyratia.features.members.viewmodel.MemberCreateEditViewModel
import com.cyratia.ui.component.ConfirmationDialog
import com.cyratia.ui.component.CustomSegmentedButton
import com.cyratia.ui.component.DiscardChangesDialog
import com.cyratia.ui.model.Gender
import com.cyratia.ui.theme.Padding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scaffold content of the member create/edit screen: the dialogs, the form and the saving indicator.
 */
internal class MemberCreateEditScreenContent(
	private val vm: MemberCreateEditViewModel,
	private val onBackPressed: () -> Unit,
	private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
	private val fileManagerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
	private val screenState: MemberCreateEditState,
	private val showErrorDialog: MutableState<Boolean>,
	private val showDiscardDialog: MutableState<Boolean>,
	private val showChangePhotoDialog: MutableState<Boolean>,
	private val showDeletePhotoDialog: MutableState<Boolean>,
	private val photoUri: MutableState<Uri?>,
	private val savedPhotoUri: MutableState<Uri?>,
	private val deletePhoto: MutableState<Boolean>,
	private val contactIndexBeingDeleted: MutableIntState,
	private val contactInfos: SnapshotStateList<ContactInfo>,
	private val emailKeyBeingConfigured: MutableState<String?>,
	private val phoneKeyBeingConfigured: MutableState<String?>,
	private val customFieldInfos: SnapshotStateList<CustomFieldInfo>,
	private val inviteToJoin: MutableState<Boolean>,
	private val firstName: MutableState<String>,
	private val firstNameError: MutableState<String?>,
	private val lastName: MutableState<String>,
	private val birthday: MutableState<Long?>,
	private val gender: MutableState<Gender>,
	private val jerseyNumber: MutableState<String>,
	private val position: MutableState<String>,
	private val managerAccess: MutableState<Boolean>,
	private val nonPlayer: MutableState<Boolean>,
	private val contactFirstNameErrors: SnapshotStateMap<Int, String>,
	private val snackbarScope: CoroutineScope,
	private val zipErrors: SnapshotStateMap<Int, String>,
	private val snackbarHostState: SnackbarHostState,
	private val emailErrors: SnapshotStateMap<String, String>,
	private val phoneErrors: SnapshotStateMap<String, String>,
) {
	// Lays out the dialogs, then the scrolling form, then the progress indicator inside one Box,
	// so the indicator is drawn above the form. The scaffold padding is both applied and consumed,
	// so imePadding only adds the part of the keyboard inset that the scaffold has not already
	// covered.
	@Composable
	operator fun invoke(innerPadding: PaddingValues) {
		// These local aliases point at the same state objects as the properties, so reading them
		// still subscribes this composition to their changes.
		val state = screenState
		val contacts = contactInfos
		val customFields = customFieldInfos
		val contactFirstNameErrors = this.contactFirstNameErrors
		val zipErrors = this.zipErrors
		val emailErrors = this.emailErrors
		val phoneErrors = this.phoneErrors
		Box(
			modifier = Modifier
				.padding(innerPadding)
				.consumeWindowInsets(innerPadding)
				.imePadding(),
			contentAlignment = Alignment.TopStart
		) {
			/* Region: Dialogs */
			if (showErrorDialog.value) {
				// Only the confirm action is wired here. It calls vm.clearSaveError() and then
				// lowers the flag, which removes the dialog on the next recomposition.
				ErrorDialog(
					onConfirm = {
						vm.clearSaveError()
						showErrorDialog.value = false
					}
				)
			}
			if (showDiscardDialog.value) {
				// The first lambda only closes the dialog. The second leaves the screen through
				// onBackPressed and then lowers the flag.
				DiscardChangesDialog(
					{ showDiscardDialog.value = false },
					{
						onBackPressed()
						showDiscardDialog.value = false
					},
				)
			}
			if (showChangePhotoDialog.value) {
				// The dialog is closed after either source is chosen, whether or not the launched
				// request succeeds.
				ImageSourceChooserDialog(
					onDismiss = { showChangePhotoDialog.value = false },
					onSourceSelected = {
						when (it.sourceType) {
							ImageSourceType.Camera -> {
								// Choosing the camera only asks for the CAMERA permission; the
								// Boolean result is delivered to the callback registered with
								// cameraPermissionLauncher.
								cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
							}
							ImageSourceType.FileManager -> {
								// Opens the system photo picker limited to images; the chosen Uri,
								// or null if the user cancels, goes to the fileManagerLauncher
								// callback.
								fileManagerLauncher.launch(
									PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly)
								)
							}
						}
						showChangePhotoDialog.value = false
					},
				)
			}
			if (showDeletePhotoDialog.value) {
				// Confirming clears both the newly picked and the saved photo, so PhotoFormRow
				// receives a null URL, and it records the removal in deletePhoto.
				ConfirmationDialog(
					title = stringResource(R.string.delete_photo),
					message = stringResource(R.string.delete_photo_desc),
					confirmText = stringResource(R.string.global_delete),
					onDismiss = { showDeletePhotoDialog.value = false },
					onConfirm = {
						photoUri.value = null
						savedPhotoUri.value = null
						deletePhoto.value = true
						showDeletePhotoDialog.value = false
					},
				)
			}
			// -1 means no contact is pending deletion; any index of 0 or more shows this dialog.
			// onConfirm reads the index at click time, removes that contact, then resets the index
			// to -1.
			if (contactIndexBeingDeleted.intValue > -1) {
				ConfirmationDialog(
					title = stringResource(R.string.member_delete_contact),
					message = stringResource(R.string.member_delete_person_confirmation_message),
					onDismiss = { contactIndexBeingDeleted.intValue = -1 },
					onConfirm = {
						removeContactAt(contactIndexBeingDeleted.intValue)
						contactIndexBeingDeleted.intValue = -1
					},
				)
			}
			// A non-null key opens the dialog for that email. Delete and save each change contacts
			// and then null the key, which closes the dialog; dismiss only nulls the key.
			emailKeyBeingConfigured.value?.let { emailKey ->
				val isEmailDeletable = isEmailDeletable(emailKey)
				val emailInfo = contacts.emailInfo(emailKey)
				EmailConfigurationDialog(
					info = emailInfo,
					deletable = isEmailDeletable,
					onDelete = {
						contacts.removeEmailInfo(key = emailKey)
						emailKeyBeingConfigured.value = null
					},
					onDismiss = { emailKeyBeingConfigured.value = null },
					onSave = {
						contacts.updateEmailInfo(key = emailKey, info = it)
						emailKeyBeingConfigured.value = null
					},
				)
			}
			// Mirrors the email flow for phones: the key picks the entry in contacts, and each
			// action ends by nulling phoneKeyBeingConfigured.
			phoneKeyBeingConfigured.value?.let { phoneKey ->
				val isPhoneDeletable = isPhoneDeletable(phoneKey)
				val phoneInfo = contacts.phoneInfo(phoneKey)
				PhoneConfigurationDialog(
					info = phoneInfo,
					deletable = isPhoneDeletable,
					onDelete = {
						contacts.removePhoneInfo(phoneKey)
						phoneKeyBeingConfigured.value = null
					},
					onDismiss = { phoneKeyBeingConfigured.value = null },
					onSave = {
						contacts.updatePhoneInfo(phoneKey, it)
						phoneKeyBeingConfigured.value = null
					},
				)
			}
			/* End Region: Dialogs */

			/* Region: Screen Content */
			Column(
				modifier = Modifier.verticalScroll(rememberScrollState()),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				// The outer column scrolls, and this inner one adds the padding and an even gap
				// between rows.
				Column(
					modifier = Modifier.padding(Padding.medium),
					verticalArrangement = Arrangement.spacedBy(Padding.medium),
					horizontalAlignment = Alignment.Start,
				) {
					/* Region: General */
					if (state.isNewMember || !state.memberInfo.isActivated) {
						// Shown only while creating a member or when the existing member is not
						// activated.
						InviteToJoinFormRow(
							checked = inviteToJoin.value,
							onInviteToJoinChange = { inviteToJoin.value = it },
						)
					}
					// The heading switches to the non-sport wording when state.isNonSportGroup is
					// true.
					FormSectionHeader(
						title = if (state.isNonSportGroup) stringResource(R.string.member_details) else stringResource(R.string.member_player_details),
					)
					FirstAndLastNameFormRow(
						firstName = firstName.value,
						lastName = lastName.value,
						fieldsEnabled = !state.loading,
						error = firstNameError.value,
						onFirstNameChanged = {
							firstName.value = it
							if (firstNameError.value != null) {
								// Typing into the first name removes its validation error at once
								// instead of waiting for the next save attempt.
								firstNameError.value = null
							}
						},
						onLastNameChanged = { lastName.value = it },
					)
					// The birthday is held as nullable epoch milliseconds, and the picker's result
					// overwrites it.
					DatePickerFieldDialog(
						modifier = Modifier.fillMaxWidth(),
						label = stringResource(R.string.member_birthday),
						initialDateMillis = birthday.value,
						enabled = !state.loading,
						onDatePicked = { birthday.value = it },
					)
					// Two segmented buttons act as one toggle with three outcomes. With Male
					// selected, checking Female sets Female. A false report from either button
					// sets Unspecified, which leaves neither button checked.
					Row(
						modifier = Modifier.fillMaxWidth(),
						horizontalArrangement = Arrangement.Start,
						verticalAlignment = Alignment.Top,
					) {
						CustomSegmentedButton(
							modifier = Modifier
								.fillMaxHeight()
								.weight(1F),
							checked = gender.value == Gender.Male,
							onCheckedChange = { gender.value = if (it) Gender.Male else Gender.Unspecified },
							position = 0,
							count = 2,
							content = { Text(stringResource(R.string.global_male)) },
							enabled = !state.loading,
						)
						CustomSegmentedButton(
							modifier = Modifier
								.fillMaxHeight()
								.weight(1F),
							checked = gender.value == Gender.Female,
							onCheckedChange = { gender.value = if (it) Gender.Female else Gender.Unspecified },
							position = 1,
							count = 2,
							content = { Text(stringResource(R.string.global_female)) },
							enabled = !state.loading,
						)
					}
					// Both values are kept as raw strings; nothing here parses the jersey number.
					JerseyNumberAndPositionFormRow(
						jerseyNumber = jerseyNumber.value,
						position = position.value,
						enabled = !state.loading,
						onJerseyNumberChange = { jerseyNumber.value = it },
						onPositionChange = { position.value = it },
					)
					// Custom fields are drawn in list order, and each row writes back through its
					// index i.
					customFields.forEachIndexed { i, it ->
						CustomField(
							modifier = Modifier.fillMaxWidth(),
							customFieldInfo = it,
							enabled = !state.loading,
							onValueChange = { newValue -> customFields.updateCustomFieldInfo(index = i, value = newValue) },
						)
					}
					// A newly picked photo takes precedence over the saved one. For example, with
					// only a saved URI the row shows that URI. The loading look appears only while
					// the screen loads and no new photo has been picked.
					PhotoFormRow(
						photoUrl = photoUri.value?.toString() ?: savedPhotoUri.value?.toString(),
						enabled = !state.loading,
						isLoading = state.loading && photoUri.value == null,
						onClick = { showChangePhotoDialog.value = true },
						onSecondaryClick = { showDeletePhotoDialog.value = true },
					)
					// Shown to owners, for new members, or while manager access is on. For
					// example, a non-owner editing an existing member whose access is on sees the
					// row, but switching it off hides the row on the next recomposition.
					if (state.isOwnerRole || state.isNewMember || managerAccess.value) {
						ManagerAccessFormRow(
							managerAccess = managerAccess.value,
							onManagerAccessChange = { managerAccess.value = it },
						)
					}
					NonPlayerFormRow(
						nonPlayer = nonPlayer.value,
						enabled = !state.loading,
						onNonPlayerChange = { nonPlayer.value = it },
					)
					/* End Region: General */

					/* Region: Contacts */
					contacts.forEachIndexed { i, it ->
						FormSectionHeader(
							title = stringResource(R.string.member_contact_information),
							showAction = it.isDeletable,
							onAction = {
								// Saved contacts need a confirmation before removal, unsaved ones are dropped at once
								if (it.contactId != null) {
									// Stores the list position at composition time; the
									// confirmation dialog later passes it to removeContactAt.
									contactIndexBeingDeleted.intValue = i
								} else {
									// Goes through removeContactAt rather than removing directly,
									// so the index-keyed error maps are shifted along with the
									// list.
									removeContactAt(i)
								}
							},
						)

						// Inside run, a bare `state` still means the screen state because the
						// local variable wins over the receiver's member, so the contact's own
						// field must be written as this.state. Here `it` is the contact from
						// forEachIndexed.
						it.run {
							// The contact name rows appear only for contacts flagged showName and
							// only once the member is activated.
							if (showName && state.memberInfo.isActivated) {
								// Resolved here because stringResource is composable and cannot be
								// called inside the coroutine launched below.
								val onlyThisPersonCanEdit = stringResource(R.string.member_only_this_person_can_edit)
								// Each edit stores a new copy at contacts[i] instead of mutating
								// the element, because replacing the element is what the
								// SnapshotStateList observes.
								FirstAndLastNameFormRow(
									firstName = firstName,
									lastName = lastName,
									fieldsEnabled = !state.loading && isEditable,
									error = contactFirstNameErrors[i],
									infoAction = { snackbarScope.launch { snackbarHostState.showSnackbar(onlyThisPersonCanEdit) } },
									onFirstNameChanged = { firstName -> contacts[i] = it.copy(firstName = firstName) },
									onLastNameChanged = { lastName -> contacts[i] = it.copy(lastName = lastName) },
								)
							}
							// Each email is addressed by contactEmailKey(i, emailIndex). The same
							// key finds its error, opens its configuration dialog and targets
							// updateEmail. The configure icon appears only for emails that already
							// have an emailId.
							emails.forEachIndexed { emailIndex, it ->
								val emailKey = contactEmailKey(contactIndex = i, emailIndex = emailIndex)
								EmailAddressFormRow(
									email = it.emailAddress,
									enabled = !state.loading,
									showTrailingIcon = it.emailId != null,
									supportingText = emailErrors[emailKey],
									onTrailingClick = { emailKeyBeingConfigured.value = emailKey },
									onEmailChange = {
										contacts.updateEmail(emailKey, it)
										if (emailErrors[emailKey] != null) {
											// Editing an email drops its error immediately; other
											// emails' errors remain.
											emailErrors.remove(emailKey)
										}
									},
								)
							}
							// Phones follow the email pattern using contactPhoneKey, with the
							// configure action offered only when phoneId is set.
							phones.forEachIndexed { phoneIndex, it ->
								val phoneKey = contactPhoneKey(contactIndex = i, phoneIndex = phoneIndex)
								PhoneNumberFormRow(
									phone = it.phoneNumber,
									enabled = !state.loading,
									showConfigure = it.phoneId != null,
									supportingText = phoneErrors[phoneKey],
									onConfigure = { phoneKeyBeingConfigured.value = phoneKey },
									onPhoneChange = {
										contacts.updatePhone(phoneKey, it)
										if (phoneErrors[phoneKey] != null) {
											phoneErrors.remove(phoneKey)
										}
									},
								)
							}
							// Unlike the email and phone rows, the address rows are also disabled
							// when the contact is not editable.
							AddressFormRow(
								address = address,
								enabled = !state.loading && isEditable,
								onAddressChange = { contacts[i] = copy(address = it) },
							)
							CityFormRow(
								city = city,
								enabled = !state.loading && isEditable,
								onCityChange = { contacts[i] = copy(city = it) },
							)
							// this.state is the contact's state field, while the enabled check
							// uses the screen state. Zip errors are keyed by the contact index i.
							StateAndZipCodeFormRow(
								state = this.state,
								zip = zip,
								zipError = zipErrors[i],
								enabled = !state.loading && isEditable,
								onStateChange = { contacts[i] = copy(state = it) },
								onZipChange = {
									contacts[i] = copy(zip = it)
									if (zipErrors[i] != null) {
										zipErrors.remove(i)
									}
								},
							)
						}
					}

					// The add button is hidden while loading and for members that are not
					// activated.
					if (!state.loading && state.memberInfo.isActivated) {
						Row(
							modifier = Modifier.fillMaxWidth(),
							horizontalArrangement = Arrangement.Center,
							verticalAlignment = Alignment.Top,
						) {
							// The new contact is appended at the end, so its index equals the old
							// list size, and no error keys exist for it yet.
							Button(
								onClick = {
									contacts.add(ContactInfo(showName = true, isDeletable = true, isEditable = true))
								},
								content = {
									Row(
										horizontalArrangement = Arrangement.Center,
										verticalAlignment = Alignment.CenterVertically,
									) {
										// The adjacent text already labels the button, so the icon
										// has no content description.
										Icon(imageVector = Icons.Filled.AddCircle, contentDescription = null)
										Text(stringResource(R.string.member_add_contact))
									}
								},
							)
						}
					}
					/* End Region: Contacts */
				}
			}

			// Centered over the form while a save runs; it is declared last in the Box, so it
			// draws on top.
			if (state.saving) {
				CircularProgressIndicator(
					modifier = Modifier.align(Alignment.Center),
				)
			}
			/* End Region: Screen Content */
		}
	}

	// Re-keys every error map before removing the contact. Entries for the removed index are
	// dropped, and entries above it shift down by one. For example, removing contact 1 from three
	// contacts moves the email error at (2, 0) to (1, 0) and discards the errors at (1, k). This
	// must run before removeAt because it walks the old indices and email and phone counts.
	private fun removeContactAt(index: Int) {
		// The re-keyed entries go into fresh maps, because rewriting the live map in place could
		// overwrite a key such as (1, 0) before its old value was read.
		val newEmailErrors = mutableMapOf<String, String>()
		val newPhoneErrors = mutableMapOf<String, String>()
		contactInfos.forEachIndexed { j, contact ->
			if (j == index) return@forEachIndexed
			val target = if (j > index) j - 1 else j
			// Only email indices that exist on the contact are carried over; an error keyed past
			// the last email is dropped.
			contact.emails.indices.forEach { k ->
				emailErrors[contactEmailKey(contactIndex = j, emailIndex = k)]?.let { newEmailErrors[contactEmailKey(contactIndex = target, emailIndex = k)] = it }
			}
			contact.phones.indices.forEach { k ->
				phoneErrors[contactPhoneKey(contactIndex = j, phoneIndex = k)]?.let { newPhoneErrors[contactPhoneKey(contactIndex = target, phoneIndex = k)] = it }
			}
		}
		// Clearing and refilling keeps the same SnapshotStateMap instances, which the form's rows
		// read from.
		emailErrors.clear()
		emailErrors.putAll(newEmailErrors)
		phoneErrors.clear()
		phoneErrors.putAll(newPhoneErrors)
		// Zip errors use the plain contact index. Removing index 1 turns {0: a, 1: b, 3: c} into
		// {0: a, 2: c}.
		val newZipErrors = zipErrors.filterKeys { it != index }.mapKeys { (key, _) -> if (key > index) key - 1 else key }
		zipErrors.clear()
		zipErrors.putAll(newZipErrors)
		// First-name errors for contacts are shifted with the same rule as the zip errors.
		val newNameErrors = contactFirstNameErrors.filterKeys { it != index }.mapKeys { (key, _) -> if (key > index) key - 1 else key }
		contactFirstNameErrors.clear()
		contactFirstNameErrors.putAll(newNameErrors)
		// The contact is removed last so that the loop above still sees the original positions.
		contactInfos.removeAt(index)
	}
}
