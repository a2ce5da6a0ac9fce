package com.dradanor.orunningplus.function.googleDrive

import androidx.appcompat.app.AppCompatActivity

/** The Google Drive backup screen that the Settings list opens (SettingsPresenter); its content is not in the tree. */
class GoogleDirveActivity : AppCompatActivity()
