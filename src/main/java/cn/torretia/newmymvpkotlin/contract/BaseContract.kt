package cn.torretia.newmymvpkotlin.contract

// Contract between an MVP screen and its presenter.
interface BaseContract {
    interface avView<D> {
        fun getMessage(message: String)
        fun getSuccessful(data: D)
    }
}
