package press.laurier.app.application.rx

import g.b.l_2
import g.b.o
import g.b.q.b
import g.b.r.a
import g.b.r.c

interface LoadingAware {
    fun setLoading(isLoading: Boolean)

    /**
     * The callback given b calls setLoading(true) and the a callback calls setLoading(false), both
     * in the same chain.
     */
    fun <T> applyLoading(): o<T, T> {
        return object : o<T, T> {
            override fun a(it: l_2<T>): l_2<T> {
                return it.l(g.b.p.b.a.a())
                        .e(object : c<b> {
                            override fun i(disposable: b) {
                                setLoading(true)
                            }
                        })
                        .c(object : a {
                            override fun run() {
                                setLoading(false)
                            }
                        })
            }
        }
    }
}
