/*
 * Runs the settings screen, where each preference click starts one task: backing up or restoring
 * the Realm database and media through Google Drive, buying the ad-free item, clearing the cache,
 * or opening the license list. Backup and import share one chain: confirmation dialog,
 * loginToGoogle, onActivityResult, handleSignInResult, searchFile, then createFile or
 * getDriveFile, and finally restore. The request code travels along the whole chain to choose the
 * branch. handleSignInResult must assign driveService before searchFile runs. The progress bar
 * shown at sign-in is hidden at the end of each branch.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.migration.Migration
import com.pribevia.twitter_style_memo.presentation.view.activity.settings.SettingsActivity
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.file.FileManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.gms.tasks.Tasks
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.FileContent
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList

import io.realm.Realm
import io.realm.RealmConfiguration

import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executors

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.zeroturnaround.zip.ZipUtil

/**
 * The fragment is its own preference click listener and its own purchases listener, so billing
 * results come back to onPurchasesUpdated.
 */
class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener, PurchasesUpdatedListener {
    /**
     * Assigned only in startConnection. That same builder registers this fragment as listener, so
     * onPurchasesUpdated is reached only after the assignment.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Lazy, so requireContext is first called when a preference is clicked, by which time the
     * fragment is attached.
     */
    private val mFileManager by lazy { FileManager(requireContext()) }
    /**
     * Null until a sign-in succeeds in handleSignInResult; every Drive call below goes through it
     * with safe calls.
     */
    private var driveService: Drive? = null
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Set to true only at the end of restore. It starts false and nothing here resets it.
     */
    var mImportFlag = false

    /**
     * Each of the six keys gets this fragment as its listener. If a key is missing from the XML,
     * findPreference gives null and that item simply has no listener.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        val backup = findPreference<Preference>("pref_backup")
        backup?.setOnPreferenceClickListener(this)
        val imports = findPreference<Preference>("pref_imports")
        imports?.setOnPreferenceClickListener(this)
        val adFree = findPreference<Preference>("pref_ad_free")
        adFree?.setOnPreferenceClickListener(this)
        val version = findPreference<Preference>("pref_version")
        version?.setOnPreferenceClickListener(this)
        val clearCash = findPreference<Preference>("pref_clear_cash")
        clearCash?.setOnPreferenceClickListener(this)
        val license = findPreference<Preference>("pref_licenses")
        license?.setOnPreferenceClickListener(this)
    }

    /**
     * Backup and import both create the twimemoPath directory before sign-in, because
     * createBackupFile copies the database into that folder.
     */
    override fun onPreferenceClick(preference: Preference?): Boolean {
        when (preference?.key) {
            "pref_backup" -> {
                Util.showAlertDialog(requireContext(), getString(R.string.do_you_want_to, getString(R.string.backup)), {
                    mFileManager.createDirectory(mFileManager.twimemoPath)
                    loginToGoogle(GOOGLE_BACKUP)
                }, {})
            }
            "pref_imports" -> {
                Util.showAlertDialog(requireContext(), getString(R.string.do_you_want_to, getString(R.string.imports)), {
                    mFileManager.createDirectory(mFileManager.twimemoPath)
                    loginToGoogle(GOOGLE_IMPORT)
                }, {})
            }
            "pref_ad_free" -> {
                startConnection()
            }
            "pref_version" -> {
                // The fixed string is the dialog message, and both buttons do nothing.
                Util.showAlertDialog(requireContext(), "2.4.3", {}, {})
            }
            "pref_clear_cash" -> {
                Util.showAlertDialog(requireContext(), getString(R.string.do_you_want_to, getString(R.string.clear_cash)), {
                    clearCache()
                }, {})
            }
            "pref_licenses" -> {
                startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
            }
        }
        // False reports the click as not consumed, so the preference framework's own handling
        // still runs afterwards.
        return false
    }

    /**
     * The request code is GOOGLE_BACKUP or GOOGLE_IMPORT, set in loginToGoogle, and is handed on
     * so later steps pick upload or download. Only results that carry data reach either branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (resultCode == Activity.RESULT_OK) {
                handleSignInResult(it, requestCode)
            } else {
                hideProgressBar()
            }
        }
    }

    /**
     * Only the DRIVE_APPDATA scope is requested, so the resulting Drive client works in the app's
     * hidden app-data folder, which is the space searchFile and createFile use.
     */
    private fun loginToGoogle(requestCode: Int) {
        showProgressBar()
        val signInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestScopes(Scope(DriveScopes.DRIVE_APPDATA))
                        .requestEmail()
                        .build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), signInOptions)
        googleSignInClient?.let {
            startActivityForResult(it.signInIntent, requestCode)
        }
    }

    /**
     * On success the credential is built for the same single scope and bound to the signed-in
     * account. The Drive service is stored in driveService, and only then is searchFile called.
     */
    private fun handleSignInResult(data: Intent, requestCode: Int) {
        GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener { googleAccount ->
                    val credential =
                            GoogleAccountCredential.usingOAuth2(
                                    requireContext(), Collections.singleton(DriveScopes.DRIVE_APPDATA))
                    credential.selectedAccount = googleAccount.account
                    driveService =
                            Drive.Builder(
                                            AndroidHttp.newCompatibleTransport(),
                                            GsonFactory(),
                                            credential)
                                    .setApplicationName(requireActivity().packageName).build()
                    searchFile(requestCode)
                }
                .addOnFailureListener {
                    Toast.makeText(requireContext(), getString(R.string.Could_not_object, getString(R.string.login)), Toast.LENGTH_SHORT).show()
                    it.printStackTrace()
                    hideProgressBar()
                }
    }

    /**
     * The query runs on a fresh single-thread executor to keep network work off the main thread.
     * The success and failure listeners then run on the main thread. It matches any name
     * containing twimemoBackup in appDataFolder.
     */
    private fun searchFile(requestCode: Int) {
        Tasks.call(Executors.newSingleThreadExecutor(), Callable<FileList> {
            val query = "name contains '" + mFileManager.twimemoBackup + "'"
            driveService?.files()?.list()?.setSpaces("appDataFolder")?.setFields("nextPageToken, files(id, name, modifiedTime)")
                    ?.setQ(query)?.execute()
        }).addOnSuccessListener { driveFile ->
            if (!driveFile.isEmpty() && driveFile.files.isNotEmpty()) {
                // If several files match, only the first in the returned list is used, whether for
                // replacing or for downloading.
                val date = driveFile.files.first()
                if (requestCode == GOOGLE_BACKUP) {
                    createFile(date.id)
                } else {
                    getDriveFile(date.id)
                }
            } else {
                if (requestCode == GOOGLE_BACKUP) {
                    // An empty id tells createFile there is nothing to delete, so a first backup
                    // just uploads.
                    createFile("")
                } else {
                    Toast.makeText(requireContext(), getString(R.string.the_backup_file_does_not_exist), Toast.LENGTH_SHORT).show()
                    hideProgressBar()
                }
            }
        }.addOnFailureListener {
            val error = if (requestCode == GOOGLE_BACKUP) {
                getString(R.string.Could_not_object, getString(R.string.backup))
            } else {
                getString(R.string.Could_not_object, getString(R.string.imports))
            }
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
            it.printStackTrace()
            hideProgressBar()
        }
    }

    /**
     * createBackupFile builds the zip on the calling thread before the upload task starts. An
     * existing backup is replaced by deleting it by id and creating a new file, not by updating it
     * in place.
     */
    private fun createFile(fileId: String) {
        createBackupFile()
        Tasks.call<Void>(Executors.newSingleThreadExecutor(), Callable {
            val fileMetaData =
                    File().setName(mFileManager.twimemoBackup).setMimeType("application/zip")
            // Placing the file in appDataFolder keeps it in the space that searchFile lists.
            fileMetaData.parents = Collections.singletonList("appDataFolder")
            val fileContent =
                    FileContent(
                            "application/zip", mFileManager.getFile(mFileManager.getInternalAbsolutePath("/" + mFileManager.twimemoBackup)))
            if (fileId.isBlank()) {
                val date = driveService?.files()?.create(fileMetaData, fileContent)?.setFields("id")?.execute()
            } else {
                driveService?.files()?.delete(fileId)?.setFields("id")?.execute()
                val date = driveService?.files()?.create(fileMetaData, fileContent)?.setFields("id")?.execute()
            }
            // The Callable is typed Void, so null is the only value it can return.
            null
        })
                .addOnSuccessListener {
                    // The upload can finish after the fragment is detached, so the toast is shown
                    // only while it is added.
                    if (isAdded) Toast.makeText(requireContext(), getString(R.string.backed_up), Toast.LENGTH_SHORT).show()
                    hideProgressBar()
                    // バックアップに使用されたファイル群を削除
                    GlobalScope.launch {
                        mFileManager.deleteFile("/" + mFileManager.twimemoBackup)
                        mFileManager.deleteDirectory(mFileManager.getInternalAbsolutePath("/" + mFileManager.twimemo))
                    }
                }
                .addOnFailureListener {
                    it.printStackTrace()
                    if (isAdded) Toast.makeText(requireContext(), getString(R.string.Could_not_object, getString(R.string.backup)), Toast.LENGTH_SHORT).show()
                    hideProgressBar()
                    // バックアップに使用されたファイル群を削除
                    GlobalScope.launch {
                        mFileManager.deleteFile("/" + mFileManager.twimemoBackup)
                        mFileManager.deleteDirectory(mFileManager.getInternalAbsolutePath("/" + mFileManager.twimemo))
                    }
                }
    }

    /**
     * Downloads the content of the given file id into the local twimemoBackup path in 4096-byte
     * chunks. For example, 10,000 bytes arrive as reads of 4096, 4096 and 1808, then -1 ends the
     * loop. When the download succeeds, restore runs on the main thread.
     */
    private fun getDriveFile(fileId: String) {
        Tasks.call<Void>(Executors.newSingleThreadExecutor(), Callable {
            val test =
                    driveService?.files()?.get(fileId)
            test?.executeMediaAsInputStream()?.use { inputStream ->
                BufferedInputStream(BufferedInputStream(inputStream)).use { bufferedReader ->
                    FileOutputStream(mFileManager.getInternalAbsolutePath("/" + mFileManager.twimemoBackup)).use {
                        val buffer = ByteArray(4096)
                        while (true) {
                            val read = bufferedReader.read(buffer)
                            if (read == -1) break
                            it.write(buffer, 0, read)
                        }
                    }
                }
            }
            null
        })

                .addOnSuccessListener {
                    Toast.makeText(requireContext(), getString(R.string.imported), Toast.LENGTH_SHORT).show()
                    restore()
                }
                .addOnFailureListener {
                    Toast.makeText(requireContext(), getString(R.string.Could_not_object, getString(R.string.imports)), Toast.LENGTH_SHORT).show()
                    it.printStackTrace()
                    hideProgressBar()
                }
    }

    /**
     * Builds the backup archive in three ordered steps. First the current Realm file is copied
     * into the twimemo folder as default.realm. Next the media folder is zipped into that same
     * folder. Last the whole twimemo folder is packed into twimemoBackup. The media zip has to
     * exist before the outer pack, or it would be left out.
     */
    private fun createBackupFile() {
        // use closes the Realm instance once its path has been read.
        Realm.getDefaultInstance().use {
            mFileManager.copyFile(it.path, mFileManager.getInternalAbsoluteTwimemoPath("default.realm"))
        }
        val mediaZipTmp = mFileManager.getFile(mFileManager.getInternalAbsoluteMediaPath(""))
        // isDirectory is checked first so that listFiles is only called on a directory. An empty
        // media folder produces no media zip, and restore handles that case.
        if (mediaZipTmp.isDirectory && mediaZipTmp.listFiles().isNotEmpty()) {
            ZipUtil.pack(mFileManager.getFile(mFileManager.getInternalAbsoluteMediaPath("")),
                    mFileManager.getFile(mFileManager.getInternalAbsoluteTwimemoPath(mFileManager.mediaZip)))
        }
        ZipUtil.pack(mFileManager.getFile(mFileManager.getInternalAbsoluteTwimemoPath("")),
                mFileManager.getFile(
                        mFileManager.getInternalAbsolutePath(
                                "/" + mFileManager.twimemoBackup)))
    }

    /**
     * Closes and deletes the local Realm, unpacks the backup into the internal root, and reopens
     * the database with migration. It then replaces the media folder from the media zip, if one
     * exists, and removes the temporary files.
     */
    private fun restore() {
        val realm = Realm.getDefaultInstance()
        // Realm counts open instances per thread, and deleteRealm requires them all closed. So
        // close is repeated until isClosed reports true, including the instance opened just above.
        while (!realm.isClosed) {
            realm.close()
        }
        Realm.deleteRealm(realm.configuration)
        // Entries are stored relative to the packed twimemo folder, so default.realm and the media
        // zip land directly in the internal root. The media check below looks for the zip there.
        ZipUtil.unpack(
                mFileManager.getFile(
                        mFileManager.getInternalAbsolutePath(
                                "/" + mFileManager.twimemoBackup)),
                mFileManager.getFile(mFileManager.getInternalAbsolutePath("")))
        // The Migration object lets a file written under an older schema version be upgraded as it
        // opens.
        val config = RealmConfiguration.Builder().schemaVersion(7)
                .migration(Migration()).build()
        Realm.getInstance(config).use {
            val oldFile = mFileManager.getFile(it.path)
            // If the configured path holds no file, a copy of the opened data is written to
            // default.realm in the internal root.
            if (!oldFile.exists()) {
                it.writeCopyTo(mFileManager.getFile(mFileManager.getInternalAbsolutePath("default.realm")))
            }
        }
        // Existing media is deleted before unpacking. If the backup had no media zip, the media
        // folder is left empty rather than holding the old files.
        mFileManager.deleteFilesInDirectory(mFileManager.getInternalAbsoluteMediaPath(""))
        if (mFileManager.getFile(
                        mFileManager.getInternalAbsolutePath(
                                "/" + mFileManager.mediaZip)).exists()) {
            ZipUtil.unpack(
                    mFileManager.getFile(
                            mFileManager.getInternalAbsolutePath(
                                    "/" + mFileManager.mediaZip)),
                    mFileManager.getFile(mFileManager.getInternalAbsoluteMediaPath("")))
            mFileManager.deleteFile("/" + mFileManager.mediaZip)

        }

        // 一時ファイル群を削除
        GlobalScope.launch {
            mFileManager.deleteFile("/" + mFileManager.twimemoBackup)
            mFileManager.deleteDirectory(mFileManager.getInternalAbsolutePath("/" + mFileManager.twimemo))
        }
        clearCache()
        mImportFlag = true
        hideProgressBar()
    }

    /**
     * Called from async callbacks, so the isAdded check avoids requireActivity on a detached
     * fragment. Any host that is not a SettingsActivity is skipped.
     */
    private fun showProgressBar() {
        if (isAdded) {
            (requireActivity() as? SettingsActivity)?.showProgressBar()
        }
    }

    private fun hideProgressBar() {
        if (isAdded) {
            (requireActivity() as? SettingsActivity)?.hideProgressBar()
        }
    }

    /**
     * Exceptions are caught and printed, so a failed cache deletion does not stop restore from
     * finishing.
     */
    private fun clearCache() {
        try {
            mFileManager.deleteFilesInDirectory(requireContext().cacheDir.path)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Builds a new client on every click. Once setup reports OK, it queries the single in-app item
     * "ad_free" and launches a purchase flow for each detail returned. A disconnect is ignored.
     */
    private fun startConnection() {
        billingClient = BillingClient.newBuilder(requireActivity())
                .enablePendingPurchases().setListener(this).build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val list = ArrayList<String>()
                    list.add("ad_free")
                    val params = SkuDetailsParams.newBuilder()
                    params.setSkusList(list).setType(BillingClient.SkuType.INAPP)
                    billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetails ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetails != null) {
                            for (sku in skuDetails) {
                                val flowParams = BillingFlowParams
                                        .newBuilder()
                                        .setSkuDetails(sku)
                                        .build()
                                billingClient.launchBillingFlow(requireActivity(), flowParams)
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * For an OK result, each purchase is acknowledged, since Google Play refunds purchases left
     * unacknowledged. The ad-free flag is written to the "pref_app" preferences only after the
     * acknowledgement also returns OK. ITEM_ALREADY_OWNED only shows a toast and writes no flag.
     * Any other code, such as a cancel, does nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                val ackPurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                billingClient.acknowledgePurchase(ackPurchaseParams.build()) {
                    if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                        requireActivity().getSharedPreferences("pref_app", Context.MODE_PRIVATE)?.edit()?.putString("pref_ad_free", "ad_free")?.apply()
                    }
                }
            }
        } else if (billingResult?.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(requireContext(), getString(R.string.purchased), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        // Request codes for the Google sign-in flow
        private const val GOOGLE_BACKUP = 300
        /**
         * Passed to startActivityForResult and compared against GOOGLE_BACKUP in searchFile; any
         * value other than GOOGLE_BACKUP takes the import path.
         */
        private const val GOOGLE_IMPORT = 301
    }
}
