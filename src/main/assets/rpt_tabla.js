// Shared helpers of the report templates (rpt_*.html): cell text, numbers, sums and the rows table.
function texto(v) { return v === null || v === undefined ? '' : String(v); }
function numero(v) { return (Number(v) || 0).toFixed(2); }
function suma(filas, f) { var s = 0; for (var i = 0; i < filas.length; i++) { s += Number(f(filas[i])) || 0; } return s; }
function celda(tr, etiqueta, valor, num) {
    var c = document.createElement(etiqueta);
    c.textContent = valor;
    if (num) { c.className = 'num'; }
    tr.appendChild(c);
    return c;
}
// columnas: [titulo, function (fila) -> texto, numerica]; pie: textos de la fila de totales o null.
function tabla(id, filas, columnas, pie) {
    var t = document.getElementById(id);
    var tr = document.createElement('tr');
    for (var i = 0; i < columnas.length; i++) { celda(tr, 'th', columnas[i][0], columnas[i][2]); }
    t.createTHead().appendChild(tr);
    var cuerpo = document.createElement('tbody');
    t.appendChild(cuerpo);
    for (var f = 0; f < filas.length; f++) {
        tr = document.createElement('tr');
        for (var c = 0; c < columnas.length; c++) { celda(tr, 'td', columnas[c][1](filas[f]), columnas[c][2]); }
        cuerpo.appendChild(tr);
    }
    if (filas.length === 0) {
        tr = document.createElement('tr');
        celda(tr, 'td', 'Sin registros').colSpan = columnas.length;
        cuerpo.appendChild(tr);
    }
    if (pie) {
        tr = document.createElement('tr');
        for (var p = 0; p < columnas.length; p++) { celda(tr, 'td', pie[p] === undefined ? '' : pie[p], columnas[p][2]); }
        t.createTFoot().appendChild(tr);
    }
}
