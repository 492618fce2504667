package userinfo

typealias UserInfoView = com.daltarel.freepik.features.profile.presentation.model.UserInfoView
