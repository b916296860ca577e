package press.laurier.app.application.rx

import g.b.l_2
import g.b.o
import g.b.q.b
import g.b.r.a
import g.b.r.c

interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun onLoadSuccess()
    fun onLoadError()
    fun onNoData()

    /**
     * onLoadError and onLoadSuccess are wired as in FunctionConsumer. onNoData is not called here,
     * so implementers must handle empty results themselves.
     */
    fun <T> applyResultHandling(): o<T, T> {
        return object : o<T, T> {
            override fun a(it: l_2<T>): l_2<T> {
                return it.l(g.b.p.b.a.a())
                    .d(object : c<Throwable> {
                        override fun i(error: Throwable) {
                            this@BaseView.onLoadError()
                        }
                    })
                    .f(object : c<T> {
                        override fun i(value: T) {
                            this@BaseView.onLoadSuccess()
                        }

                    })
            }
        }
    }

    /**
     * showLoading and hideLoading are paired the same way LoadingAware pairs setLoading(true) and
     * setLoading(false).
     */
    fun <T> applyLoadingState(): o<T, T> {
        return object : o<T, T> {
            override fun a(it: l_2<T>): l_2<T> {
                return it.l(g.b.p.b.a.a())
                        .e(object : c<b> {
                            override fun i(disposable: b) {
                                this@BaseView.showLoading()
                            }
                        })
                        .c(object : a {
                            override fun run() {
                                this@BaseView.hideLoading()
                            }
                        })
            }
        }
    }

}
