package unnamed

/** Graph case 20. */
class ResourceRepositoryImpl(
    val apiService: FreepikApi,
    val userService: UserService,
    val publicApi: PublicApi,
    val companyInfo: CompanyInfo,
    val userRepository: UserRepository,
) : ResourceRepository
