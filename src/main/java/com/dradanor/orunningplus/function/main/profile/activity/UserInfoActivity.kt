package com.dradanor.orunningplus.function.main.profile.activity

import androidx.appcompat.app.AppCompatActivity

/** The profile screen that the Settings list opens (SettingsPresenter); its content is not in the tree. */
class UserInfoActivity : AppCompatActivity()
