package backupsettings

import android.os.Bundle

import be.a_2

import c5.d_2

/**
 * Same call as the manual retry, but with key backup_settings.
 */
suspend fun BackupSettingsEffect() = a_2.a().a(d_2(3).b as Bundle, "backup_settings")
