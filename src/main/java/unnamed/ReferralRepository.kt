package unnamed

/** A graph binding, built as ReferralRepositoryImpl. */
interface ReferralRepository
