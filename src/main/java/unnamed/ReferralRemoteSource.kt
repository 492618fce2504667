package unnamed

/** A graph binding, built as ReferralRemoteSourceImpl. */
interface ReferralRemoteSource
