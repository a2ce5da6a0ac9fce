package wearable.data.type

/**
 * Declaration order fixes each ordinal. PHONE is 0 and OTHER is last at 16.
 */
enum class MessageSource {
    PHONE,
    SMS,
    QQ,
    WECHAT,
    TWITTER,
    FACEBOOK,
    WTATSAPP,//What's APP
    SKYPE,
    EMAIL,
    TIKTOK,
    INSTAGRAM,
    LINE,
    KAKAO_TALK,
    TELEGRAM,
    VIBER,
    LINKED_IN,
    OTHER
}
