package unnamed

/** The stored setting [PublicApi.updateSetting] answers with (DataRepository.updateSetting); no caller reads its fields yet. */
class UserSetting
