/*
 * Responds to the restore confirmation dialog. Confirming queues a one-time WorkManager job of
 * RestoreWork, tagged RestoreWorker, with the chosen zip path as input under the key RESTORE_ZIP.
 * Declining dismisses the dialog.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import app.export.DialogClickListener;
import com.meldarex.emprendamos.utils.RestoreWork;

import java.util.HashMap;

public class RestoreConfirmListener implements DialogClickListener {
	public final SettingsPreferenceFragment owner;
	public final String zipPath;

	public RestoreConfirmListener(SettingsPreferenceFragment owner, String zipPath) {
		this.owner = owner;
		this.zipPath = zipPath;
	}

	@Override
	public void onPositiveClick(DialogInterface dialogInterface, int i) {
		final HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("RESTORE_ZIP", zipPath);
		final Data inputData = new Data.Builder().putAll(hashMap).build();
		// Data.toByteArray throws IllegalStateException when the serialized data exceeds
		// Data.MAX_DATA_BYTES, so an oversized input fails here before enqueueing. The returned
		// bytes are not kept.
		Data.toByteArray(inputData);
		final OneTimeWorkRequest restoreWorkerRequest = new OneTimeWorkRequest.Builder(RestoreWork.class)
			.addTag("RestoreWorker")
			.setInputData(inputData)
			.build();
		WorkManager.getInstance(owner.getContext()).enqueue(restoreWorkerRequest);
	}

	@Override
	public void onNegativeClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
