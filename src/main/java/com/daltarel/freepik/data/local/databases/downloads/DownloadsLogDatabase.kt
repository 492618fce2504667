/*
 * Declares an abstract database whose single member supplies a DownloadsLogDao.
 */
package com.daltarel.freepik.data.local.databases.downloads

import dao.DownloadsLogDao

import q1.t_2

abstract class DownloadsLogDatabase : t_2() {

    abstract fun logDao(): DownloadsLogDao
}
